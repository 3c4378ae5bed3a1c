/*
 * Wires the discharge fragment's views and its button click from the inflated layout, and undoes
 * that wiring again. The constructor assigns each required view and fails if an id is missing or
 * of another type. It also routes btn_edit clicks to the fragment's onClick through a debouncing
 * listener. unbind nulls the fields, detaches that listener and throws if called twice.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class DischargedFragment_ViewBinding implements Unbinder {
  private DischargedFragment target;

  /**
   * Kept so that unbind can remove the click listener after btnEdit itself has been nulled on the
   * target.
   */
  private View editButtonView;

  @UiThread
  public DischargedFragment_ViewBinding(DischargedFragment target, View source) {
    this.target = target;

    target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
    target.tvInHospitalDate = Utils.findRequiredViewAsType(source, R.id.tv_InHospitalDate, "field 'tvInHospitalDate'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_CardNumber, "field 'tvCardNumber'", TextView.class);
    target.tvInHospitalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_InHospitalDiagnosis, "field 'tvInHospitalDiagnosis'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_PatientName, "field 'tvPatientName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_Gender, "field 'tvGender'", TextView.class);
    target.tvBedNumber = Utils.findRequiredViewAsType(source, R.id.tv_BedNumber, "field 'tvBedNumber'", TextView.class);
    target.tvInPatientNumber = Utils.findRequiredViewAsType(source, R.id.tv_InPatientNumber, "field 'tvInPatientNumber'", TextView.class);
    target.tvDeptName = Utils.findRequiredViewAsType(source, R.id.tv_DeptName, "field 'tvDeptName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_Status, "field 'tvStatus'", TextView.class);
    View view;
    // The button is looked up once as a plain View, so the same instance both gets the listener
    // and is cast into btnEdit.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", Button.class);
    editButtonView = view;
    // ButterKnife's debouncing listener ignores clicks that follow one another before its posted
    // re-enable runs, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DischargedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.selectCard = null;
    target.tvInHospitalDate = null;
    target.tvCardNumber = null;
    target.tvInHospitalDiagnosis = null;
    target.tvPatientName = null;
    target.tvGender = null;
    target.tvBedNumber = null;
    target.tvInPatientNumber = null;
    target.tvDeptName = null;
    target.tvStatus = null;
    target.btnEdit = null;
    target.scrollView = null;

    // The listener is detached, so the view no longer holds a reference to the fragment through
    // the click handler.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
  }
}
