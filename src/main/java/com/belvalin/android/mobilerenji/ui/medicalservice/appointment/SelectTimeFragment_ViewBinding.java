/*
 * Pairs with the lifecycle of SelectTimeFragment: the constructor fills the fragment's view
 * fields, and unbind sets them back to null and clears target, so any access after unbind finds
 * null fields.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.mobilerenji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the six view fields of SelectTimeFragment from its inflated layout. Each lookup is
 * required, so a missing id or a view of another type throws while this constructor runs.
 */
public class SelectTimeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and that is how unbind detects that it has already run.
   */
  private SelectTimeFragment target;

  @UiThread
  public SelectTimeFragment_ViewBinding(SelectTimeFragment target, View source) {
    this.target = target;

    target.tv_deptName = Utils.findRequiredViewAsType(source, R.id.tv_deptName, "field 'tv_deptName'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tv_selectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selectedTime, "field 'tv_selectedTime'", TextView.class);
    target.sdvDepartment = Utils.findRequiredViewAsType(source, R.id.sdv_department, "field 'sdvDepartment'", SimpleDraweeView.class);
    // vsBrief is stored as a ViewStub, so it is found only while the stub has not been inflated
    // yet.
    target.vsBrief = Utils.findRequiredViewAsType(source, R.id.vs_brief, "field 'vsBrief'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeFragment target = this.target;
    // A second unbind throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is set back to null here.
    target.tv_deptName = null;
    target.magicindicator = null;
    target.recyclerview = null;
    target.tv_selectedTime = null;
    target.sdvDepartment = null;
    target.vsBrief = null;
  }
}
