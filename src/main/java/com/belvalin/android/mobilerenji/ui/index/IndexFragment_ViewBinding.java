/*
 * Connects IndexFragment's view fields to the views of an inflated layout. The constructor looks
 * up each id in the given view and stores the result, cast to the field's type, and unbind sets
 * every field back to null. IndexFragment holds this object as the Unbinder that ButterKnife.bind
 * returns in onCreateView and calls it in onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.viewpager.AutoScrollViewPager;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the already-unbound flag.
   */
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // A required lookup raises an error naming the quoted field when the id is absent, instead of
    // leaving the field null.
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ImageView.class);
    target.ivRedDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'ivRedDot'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", FrameLayout.class);
    target.rvTop4 = Utils.findRequiredViewAsType(source, R.id.rvTop4, "field 'rvTop4'", RecyclerView.class);
    target.scrollNews = Utils.findRequiredViewAsType(source, R.id.scrollNews, "field 'scrollNews'", ScrollNewsBar.class);
    target.rvAppendable = Utils.findRequiredViewAsType(source, R.id.rvAppendable, "field 'rvAppendable'", RecyclerView.class);
    target.rvHospitalized = Utils.findRequiredViewAsType(source, R.id.rvHospitalized, "field 'rvHospitalized'", RecyclerView.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'", AutoScrollViewPager.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.llNews, "field 'llNews'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msg = null;
    target.ivRedDot = null;
    target.titleBar = null;
    target.rvTop4 = null;
    target.scrollNews = null;
    target.rvAppendable = null;
    target.rvHospitalized = null;
    target.autoScrollViewPager = null;
    target.llNews = null;
  }
}
