/*
 * Links GetHospitalizedFragment to its layout for ButterKnife. The constructor finds the card
 * selector, get-number button and tip text in the given root view and stores them in the
 * fragment's fields. unbind sets those fields to null again. A second unbind call throws, because
 * the target has already been cleared.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class GetHospitalizedFragment_ViewBinding implements Unbinder {
  private GetHospitalizedFragment target;

  @UiThread
  public GetHospitalizedFragment_ViewBinding(GetHospitalizedFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectMedicalCardBlock, naming the field in
    // the message.
    target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
    target.btnGet = Utils.findRequiredViewAsType(source, R.id.btnGet, "field 'btnGet'", Button.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHospitalizedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCard = null;
    target.btnGet = null;
    target.tvTip = null;
  }
}
