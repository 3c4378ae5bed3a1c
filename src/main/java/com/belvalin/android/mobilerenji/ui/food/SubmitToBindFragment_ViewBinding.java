/*
 * Connects SubmitToBindFragment's annotated fields to the views of its inflated layout, then
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType or
 * findRequiredView, which demand a view with that id and, where given, that type. unbind nulls
 * every field and the stored target.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class SubmitToBindFragment_ViewBinding implements Unbinder {
    private SubmitToBindFragment target;

    @UiThread
    public SubmitToBindFragment_ViewBinding(SubmitToBindFragment target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.etIdCard, "field 'etIdCard'", AppCompatEditText.class);
        target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", AppCompatEditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", AppCompatEditText.class);
        target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btnSendCode, "field 'btnSendCode'", TextView.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
        // topBar is typed as a plain View, so no type check is made for it.
        target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitToBindFragment target = this.target;
        // A second unbind fails fast here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etIdCard = null;
        target.etPhoneNumber = null;
        target.etSmsCode = null;
        target.btnSendCode = null;
        target.btnSave = null;
        target.topBar = null;
    }
}
