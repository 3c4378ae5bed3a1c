/*
 * Assigns RegisterFragment_2's view fields from its layout and nulls them again in unbind. No
 * listeners are set here, because the fragment adds its own in onCreateView after binding.
 */
package com.belvalin.android.mobilerenji.ui.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class RegisterFragment_2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private RegisterFragment_2 target;

  @UiThread
  public RegisterFragment_2_ViewBinding(RegisterFragment_2 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the string
    // names the field in that error.
    target.etInputPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_input_password_again, "field 'etInputPasswordAgain'", EditText.class);
    target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
    target.cbRegistrationAgreement = Utils.findRequiredViewAsType(source, R.id.cb_registration_agreement, "field 'cbRegistrationAgreement'", CheckBox.class);
    target.btnServiceAgreement = Utils.findRequiredViewAsType(source, R.id.btn_service_agreement, "field 'btnServiceAgreement'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.pwd_visible = Utils.findRequiredViewAsType(source, R.id.pwd_visible, "field 'pwd_visible'", CheckBox.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.btn_policy = Utils.findRequiredViewAsType(source, R.id.btn_policy, "field 'btn_policy'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment_2 target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding attached no listeners.
    target.etInputPasswordAgain = null;
    target.etInputPassword = null;
    target.cbRegistrationAgreement = null;
    target.btnServiceAgreement = null;
    target.btnRegister = null;
    target.pwd_visible=null;
    target.tv_notice=null;
    target.btn_policy=null;
  }
}
