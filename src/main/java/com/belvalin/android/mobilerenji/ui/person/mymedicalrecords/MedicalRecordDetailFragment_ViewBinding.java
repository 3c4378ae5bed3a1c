/*
 * ButterKnife Unbinder that looks up detailWebview in the inflated view for the fragment and
 * clears that field again on unbind.
 */
package com.belvalin.android.mobilerenji.ui.person.mymedicalrecords;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class MedicalRecordDetailFragment_ViewBinding implements Unbinder {
    private MedicalRecordDetailFragment target;

    @UiThread
    public MedicalRecordDetailFragment_ViewBinding(MedicalRecordDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the layout has no detail_webview or when that view is
        // not a LinearLayout; the quoted text names the field in that error.
        target.detailWebview = Utils.findRequiredViewAsType(source, R.id.detail_webview, "field 'detailWebview'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MedicalRecordDetailFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.detailWebview = null;
    }
}
