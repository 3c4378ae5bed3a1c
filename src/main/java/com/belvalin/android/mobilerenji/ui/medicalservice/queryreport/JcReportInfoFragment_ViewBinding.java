/*
 * Assigns each of JcReportInfoFragment's thirteen @BindView fields from the inflated layout,
 * looking every one up as a required view of the declared type. No click handlers are set here;
 * the load row's listener is attached in onCreateView. unbind nulls every field and may run only
 * once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class JcReportInfoFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to mean the bindings are already
     * cleared.
     */
    private JcReportInfoFragment target;

    @UiThread
    public JcReportInfoFragment_ViewBinding(JcReportInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not of the given
        // class. The quoted string names the field in that error.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
        target.reportDocTv = Utils.findRequiredViewAsType(source, R.id.report_doc_tv, "field 'reportDocTv'", TextView.class);
        target.checkDeptTv = Utils.findRequiredViewAsType(source, R.id.check_dept_tv, "field 'checkDeptTv'", TextView.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.wardTv = Utils.findRequiredViewAsType(source, R.id.ward_tv, "field 'wardTv'", TextView.class);
        target.reportTimeTv = Utils.findRequiredViewAsType(source, R.id.report_time_tv, "field 'reportTimeTv'", TextView.class);
        target.bedNumTv = Utils.findRequiredViewAsType(source, R.id.bed_num_tv, "field 'bedNumTv'", TextView.class);
        target.checkBody = Utils.findRequiredViewAsType(source, R.id.check_body, "field 'checkBody'", TextView.class);
        target.checkShow = Utils.findRequiredViewAsType(source, R.id.check_show, "field 'checkShow'", TextView.class);
        target.checkResult = Utils.findRequiredViewAsType(source, R.id.check_result, "field 'checkResult'", TextView.class);
        // The layout's btn_load view must be a LinearLayout, or this cast fails when the fragment
        // binds.
        target.btn_load = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btn_load'", LinearLayout.class);
        target.iv_clickable = Utils.findRequiredViewAsType(source, R.id.iv_clickable, "field 'iv_clickable'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JcReportInfoFragment target = this.target;
        // A second unbind throws instead of silently repeating the clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the fragment outlive its destroyed view without
        // keeping it reachable.
        target.nameTv = null;
        target.ageTv = null;
        target.reportDocTv = null;
        target.checkDeptTv = null;
        target.sexTv = null;
        target.wardTv = null;
        target.reportTimeTv = null;
        target.bedNumTv = null;
        target.checkBody = null;
        target.checkShow = null;
        target.checkResult = null;
        target.btn_load = null;
        target.iv_clickable = null;
    }
}
