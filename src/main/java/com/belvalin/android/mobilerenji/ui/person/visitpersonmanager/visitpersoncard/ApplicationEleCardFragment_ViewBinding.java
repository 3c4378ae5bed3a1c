/*
 * Connects ApplicationEleCardFragment's six views to its fields and sends clicks on the get-code
 * label and the confirm button to its onClick. The constructor resolves every view from the
 * inflated layout. It keeps the two clickable ones so unbind can remove their listeners. unbind
 * nulls all six fields and may run only once per binding.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager.visitpersoncard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class ApplicationEleCardFragment_ViewBinding implements Unbinder {
  private ApplicationEleCardFragment target;

  private View tvGetVerificationCodeView;

  private View btnSureView;

  @UiThread
  public ApplicationEleCardFragment_ViewBinding(final ApplicationEleCardFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent from the layout or the view cannot be
    // cast to the listed type, and the quoted text names the field in that message.
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // The get-code label is a TextView but still gets a debounced listener, which drops a second
    // tap arriving before the main thread resets it, so one quick double tap sends one SMS
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVerificationCodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_verification_code_label, "field 'tvVerificationCodeLabel'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The same debouncing keeps one quick double tap on the confirm button from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationEleCardFragment target = this.target;
    // The nulled target marks this binding as used, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etPhoneNumber = null;
    target.tvGetVerificationCode = null;
    target.tvVerificationCodeLabel = null;
    target.etVerificationCode = null;
    target.btnSure = null;

    // Removing the listeners breaks the link from the views back to this binding and the fragment.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
