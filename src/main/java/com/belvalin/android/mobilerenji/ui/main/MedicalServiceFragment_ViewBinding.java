package com.belvalin.android.mobilerenji.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.ImageWithDoubleTitleView;
import com.belvalin.android.mobilerenji.widget.ImageWithTextBelowView;
import com.belvalin.android.mobilerenji.widget.VerticalTextView;
import com.belvalin.android.mobilerenji.widget.viewpager.AutoScrollViewPager;

public class MedicalServiceFragment_ViewBinding implements Unbinder {
  private MedicalServiceFragment target;

  /**
   * Every view that gets a click listener is kept here so unbind can remove that listener again.
   */
  private View viewZks;

  private View viewZys;

  private View viewYyjz;

  private View viewDrgh;

  private View viewHzcx;

  private View viewZhjf;

  private View viewYyjc;

  private View viewYycy;

  private View viewRjss;

  private View viewBmfw;

  private View viewZnxw;

  private View viewMsg;

  private View viewMore;

  @UiThread
  public MedicalServiceFragment_ViewBinding(final MedicalServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, and castView throws
    // when the view is not of the field's type, so layout and fields must change together.
    view = Utils.findRequiredView(source, R.id.itw_zks, "field 'itwZks' and method 'onViewClicked'");
    target.itwZks = Utils.castView(view, R.id.itw_zks, "field 'itwZks'", ImageView.class);
    viewZks = view;
    // DebouncingOnClickListener drops clicks that follow in quick succession, even on different
    // bound views, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_zys, "field 'itwZys' and method 'onViewClicked'");
    target.itwZys = Utils.castView(view, R.id.itw_zys, "field 'itwZys'", ImageView.class);
    viewZys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_yyjz, "field 'itwYyjz' and method 'onViewClicked'");
    target.itwYyjz = Utils.castView(view, R.id.itw_yyjz, "field 'itwYyjz'", ImageWithDoubleTitleView.class);
    viewYyjz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_drgh, "field 'itwDrgh' and method 'onViewClicked'");
    target.itwDrgh = Utils.castView(view, R.id.itw_drgh, "field 'itwDrgh'", ImageWithDoubleTitleView.class);
    viewDrgh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_hzcx, "field 'itwHzcx' and method 'onViewClicked'");
    target.itwHzcx = Utils.castView(view, R.id.itw_hzcx, "field 'itwHzcx'", ImageWithDoubleTitleView.class);
    viewHzcx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_zhjf, "field 'itwZhjf' and method 'onViewClicked'");
    target.itwZhjf = Utils.castView(view, R.id.itw_zhjf, "field 'itwZhjf'", ImageWithDoubleTitleView.class);
    viewZhjf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_yyjc, "field 'itwYyjc' and method 'onViewClicked'");
    target.itwYyjc = Utils.castView(view, R.id.itw_yyjc, "field 'itwYyjc'", ImageWithTextBelowView.class);
    viewYyjc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_yycy, "field 'itwYycy' and method 'onViewClicked'");
    target.itwYycy = Utils.castView(view, R.id.itw_yycy, "field 'itwYycy'", ImageWithTextBelowView.class);
    viewYycy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_rjss, "field 'itwRjss' and method 'onViewClicked'");
    target.itwRjss = Utils.castView(view, R.id.itw_rjss, "field 'itwRjss'", ImageWithTextBelowView.class);
    viewRjss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_bmfw, "field 'itwBmfw' and method 'onViewClicked'");
    target.itwBmfw = Utils.castView(view, R.id.itw_bmfw, "field 'itwBmfw'", ImageWithTextBelowView.class);
    viewBmfw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.itw_znxw, "field 'itwZnxw' and method 'onViewClicked'");
    target.itwZnxw = Utils.castView(view, R.id.itw_znxw, "field 'itwZnxw'", ImageView.class);
    viewZnxw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // scroll_news, iv_red_dot, autoScrollViewPager and recyclerView take no clicks and are only
    // assigned.
    target.scrollNews = Utils.findRequiredViewAsType(source, R.id.scroll_news, "field 'scrollNews'", VerticalTextView.class);
    view = Utils.findRequiredView(source, R.id.msg, "field 'msg' and method 'onViewClicked'");
    target.msg = Utils.castView(view, R.id.msg, "field 'msg'", ImageView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // more is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalServiceFragment target = this.target;
    // A second unbind fails here; target is cleared before anything else so the check holds for
    // every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, which is why its later callbacks check
    // them before use.
    target.itwZks = null;
    target.itwZys = null;
    target.itwYyjz = null;
    target.itwDrgh = null;
    target.itwHzcx = null;
    target.itwZhjf = null;
    target.itwYyjc = null;
    target.itwYycy = null;
    target.itwRjss = null;
    target.itwBmfw = null;
    target.itwZnxw = null;
    target.scrollNews = null;
    target.msg = null;
    target.ivRedDot = null;
    target.autoScrollViewPager = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    viewZks.setOnClickListener(null);
    viewZks = null;
    viewZys.setOnClickListener(null);
    viewZys = null;
    viewYyjz.setOnClickListener(null);
    viewYyjz = null;
    viewDrgh.setOnClickListener(null);
    viewDrgh = null;
    viewHzcx.setOnClickListener(null);
    viewHzcx = null;
    viewZhjf.setOnClickListener(null);
    viewZhjf = null;
    viewYyjc.setOnClickListener(null);
    viewYyjc = null;
    viewYycy.setOnClickListener(null);
    viewYycy = null;
    viewRjss.setOnClickListener(null);
    viewRjss = null;
    viewBmfw.setOnClickListener(null);
    viewBmfw = null;
    viewZnxw.setOnClickListener(null);
    viewZnxw = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
  }
}
