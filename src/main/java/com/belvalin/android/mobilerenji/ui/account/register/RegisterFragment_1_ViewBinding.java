/*
 * Connects RegisterFragment_1's view fields to the views in its layout and sends taps on the code
 * link and the next-step button to the fragment's onClick, then undoes both in unbind. The
 * constructor does all assignments, so the fields are set as soon as ButterKnife.bind runs in
 * onCreateView.
 */
package com.belvalin.android.mobilerenji.ui.account.register;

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

public class RegisterFragment_1_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RegisterFragment_1 target;

  /**
   * The two clickable views are kept apart from the target fields, so unbind can still clear their
   * listeners after those fields are nulled.
   */
  private View tvGetVerificationCodeView;
  private View btnNextStepView;

  @UiThread
  public RegisterFragment_1_ViewBinding(final RegisterFragment_1 target, View source) {
    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    tvGetVerificationCodeView = view;
    // Taps pass through ButterKnife's debouncing listener, which filters rapid repeats before
    // calling the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
    target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
    btnNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tvStar is bound with no listener, because only its text is used.
    target.tvStar=Utils.findRequiredViewAsType(source,R.id.tv_star,"field 'tvStar'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment_1 target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.tvGetVerificationCode = null;
    target.etVerificationCode = null;
    target.btnNextStep = null;
    target.tvStar=null;

    // Clearing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
