/*
 * Binds RechargeFragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor assigns every field at once, and unbind reverses
 * it; the fragment calls unbind from onDestroyView.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.recharge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  @UiThread
  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change breaks binding at once instead of leaving a null field.
    target.selectMedicalCardBlock = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectMedicalCardBlock'", SelectMedicalCardBlock.class);
    target.tvInpatientNumber = Utils.findRequiredViewAsType(source, R.id.tvInpatientNumber, "field 'tvInpatientNumber'", TextView.class);
    target.tvSaving = Utils.findRequiredViewAsType(source, R.id.tvSaving, "field 'tvSaving'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btnRecharge, "field 'btnRecharge'", TextView.class);
    target.btnRange = Utils.findRequiredViewAsType(source, R.id.btnRange, "field 'btnRange'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fl1 = Utils.findRequiredViewAsType(source, R.id.fl1, "field 'fl1'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind fails loudly because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.selectMedicalCardBlock = null;
    target.tvInpatientNumber = null;
    target.tvSaving = null;
    target.btnRecharge = null;
    target.btnRange = null;
    target.recyclerView = null;
    target.fl1 = null;
  }
}
