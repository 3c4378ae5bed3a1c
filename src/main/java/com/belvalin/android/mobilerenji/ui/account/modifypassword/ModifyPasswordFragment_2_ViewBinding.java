/*
 * Connects ModifyPasswordFragment_2's four view fields to views in its layout and sends
 * done-button clicks to the fragment's no-argument onClick. The checkbox is only bound here,
 * because the fragment sets its listener itself. unbind nulls the fields and detaches the click
 * listener, and throws if it is called twice.
 */
package com.belvalin.android.mobilerenji.ui.account.modifypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class ModifyPasswordFragment_2_ViewBinding implements Unbinder {
    private ModifyPasswordFragment_2 target;

    /**
     * Held so that unbind can remove the click listener from the done button.
     */
    private View viewDone;

    @UiThread
    public ModifyPasswordFragment_2_ViewBinding(final ModifyPasswordFragment_2 target, View source) {
        this.target = target;

        View view;
        target.etInputPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_input_password_again, "field 'etInputPasswordAgain'", EditText.class);
        target.etInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'etInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        viewDone = view;
        // Debounced so that rapid repeated taps do not submit the password twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.pwd_visible = Utils.findRequiredViewAsType(source, R.id.pwd_visible, "field 'pwd_visible'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordFragment_2 target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInputPasswordAgain = null;
        target.etInputPassword = null;
        target.btnDone = null;
        target.pwd_visible = null;

        // No listener was set on pwd_visible here, so only the done button needs detaching.
        viewDone.setOnClickListener(null);
        viewDone = null;
    }
}
