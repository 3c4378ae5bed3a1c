/*
 * Binds NewRegisterDepaListFragment's view fields and click handlers to a root view and undoes
 * that binding on unbind. The constructor looks up each required view by id and fails if one is
 * missing. It then wires the search button and the notice link to the fragment's onViewClicked
 * methods. unbind clears those fields and listeners, so the fragment holds no views once its view
 * is destroyed.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.newdeptlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class NewRegisterDepaListFragment_ViewBinding implements Unbinder {
  private NewRegisterDepaListFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View ibSearchView;

  private View tvDetailView;

  @UiThread
  public NewRegisterDepaListFragment_ViewBinding(final NewRegisterDepaListFragment target, View source) {
    this.target = target;

    View view;
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", FilterHospitalBlock.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.go_my_appoint = Utils.findRequiredViewAsType(source, R.id.go_my_appoint, "field 'go_my_appoint'", TextView.class);
    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rvGroup, "field 'rvGroup'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rvChild, "field 'rvChild'", RecyclerView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnJump = Utils.findRequiredViewAsType(source, R.id.btn_jump, "field 'btnJump'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onViewClicked'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    ibSearchView = view;
    // Routes taps through ButterKnife's debouncing listener to onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail', method 'onViewClicked', and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    // The notice link has two handlers: the no-argument method runs first, then
    // onViewClicked(View) receives the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterDepaListFragment target = this.target;
    // A second call throws, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter = null;
    target.etSearchKey = null;
    target.go_my_appoint = null;
    target.rvGroup = null;
    target.rvChild = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.btnJump = null;
    target.ibSearch = null;
    target.tvDetail = null;

    // Detaching the listeners drops their references to the fragment.
    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
