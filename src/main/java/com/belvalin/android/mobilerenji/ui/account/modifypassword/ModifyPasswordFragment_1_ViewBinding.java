/*
 * Connects ModifyPasswordFragment_1's five view fields to views found by id in the inflated
 * layout, and routes clicks on the code-request label and the next-step button to the fragment's
 * onClick. unbind reverses this: it nulls the fields and detaches both click listeners, and a
 * second call throws.
 */
package com.belvalin.android.mobilerenji.ui.account.modifypassword;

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

public class ModifyPasswordFragment_1_ViewBinding implements Unbinder {
    private ModifyPasswordFragment_1 target;

    /**
     * Kept only so that unbind can remove the listeners set on these two views.
     */
    private View viewGetVerificationCode;
    private View viewNextStep;

    @UiThread
    public ModifyPasswordFragment_1_ViewBinding(final ModifyPasswordFragment_1 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in the message.
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
        target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        viewGetVerificationCode = view;
        // The debouncing listener drops clicks that arrive in quick succession, so one burst of
        // taps does not start two code requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordFragment_1 target = this.target;
        // target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStar = null;
        target.etUsername = null;
        target.tvGetVerificationCode = null;
        target.etVerificationCode = null;
        target.btnNextStep = null;

        // Listeners are removed so the views no longer call into the unbound fragment.
        viewGetVerificationCode.setOnClickListener(null);
        viewGetVerificationCode = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }
}
