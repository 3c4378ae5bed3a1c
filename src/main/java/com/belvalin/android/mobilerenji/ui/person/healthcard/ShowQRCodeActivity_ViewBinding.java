/*
 * Looks up the QR image view in ShowQRCodeActivity's layout and stores it in picQRCode; unbind
 * nulls that field again.
 */
package com.belvalin.android.mobilerenji.ui.person.healthcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class ShowQRCodeActivity_ViewBinding implements Unbinder {
    private ShowQRCodeActivity target;

    @UiThread
    public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target, View source) {
        this.target = target;

        // Throws if the layout lacks pic_QR_code or it is not an ImageView; the quoted text names
        // the field in that error.
        target.picQRCode = Utils.findRequiredViewAsType(source, R.id.pic_QR_code, "field 'picQRCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowQRCodeActivity target = this.target;
        // A second call finds target already null and throws, so unbind may run only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picQRCode = null;
    }
}
