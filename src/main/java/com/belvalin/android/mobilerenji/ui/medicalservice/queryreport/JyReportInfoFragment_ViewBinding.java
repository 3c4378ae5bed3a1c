/*
 * Binds the detail fragment's sixteen TextViews. In this code the source is the inflated header
 * view, not the fragment root, so every id looked up here must exist in that header layout. Each
 * lookup is required: ButterKnife throws if an id is missing or the view is not a TextView, and
 * the description string names the field in that error. There are no listeners, so unbind only
 * nulls the fields, and it refuses a second call by throwing IllegalStateException once the target
 * has been cleared.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class JyReportInfoFragment_ViewBinding implements Unbinder {
  private JyReportInfoFragment target;

  @UiThread
  public JyReportInfoFragment_ViewBinding(JyReportInfoFragment target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.bedNumTv = Utils.findRequiredViewAsType(source, R.id.bed_num_tv, "field 'bedNumTv'", TextView.class);
    target.sampleMenTv = Utils.findRequiredViewAsType(source, R.id.sample_men_tv, "field 'sampleMenTv'", TextView.class);
    target.testMenTv = Utils.findRequiredViewAsType(source, R.id.test_men_tv, "field 'testMenTv'", TextView.class);
    target.auditorTv = Utils.findRequiredViewAsType(source, R.id.auditor_tv, "field 'auditorTv'", TextView.class);
    target.reporterTv = Utils.findRequiredViewAsType(source, R.id.reporter_tv, "field 'reporterTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    // The layout id is looked up exactly as written, with its double underscore, so the header
    // layout must use the same id.
    target.reportTypeTv = Utils.findRequiredViewAsType(source, R.id.report_type__tv, "field 'reportTypeTv'", TextView.class);
    target.lesionTv = Utils.findRequiredViewAsType(source, R.id.lesion_tv, "field 'lesionTv'", TextView.class);
    target.specimenTypeTv = Utils.findRequiredViewAsType(source, R.id.specimen_type_tv, "field 'specimenTypeTv'", TextView.class);
    target.sampleDateTv = Utils.findRequiredViewAsType(source, R.id.sample_date_tv, "field 'sampleDateTv'", TextView.class);
    target.testDateTv = Utils.findRequiredViewAsType(source, R.id.test_date_tv, "field 'testDateTv'", TextView.class);
    target.verifyDateTv = Utils.findRequiredViewAsType(source, R.id.verify_date_tv, "field 'verifyDateTv'", TextView.class);
    target.reportDateTv = Utils.findRequiredViewAsType(source, R.id.report_date_tv, "field 'reportDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyReportInfoFragment target = this.target;
    // Detects a repeated unbind, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its references to the header views once the
    // bindings are released.
    target.nameTv = null;
    target.ageTv = null;
    target.departmentTv = null;
    target.bedNumTv = null;
    target.sampleMenTv = null;
    target.testMenTv = null;
    target.auditorTv = null;
    target.reporterTv = null;
    target.sexTv = null;
    target.reportTypeTv = null;
    target.lesionTv = null;
    target.specimenTypeTv = null;
    target.sampleDateTv = null;
    target.testDateTv = null;
    target.verifyDateTv = null;
    target.reportDateTv = null;
  }
}
