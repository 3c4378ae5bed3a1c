/*
 * Connects HospitalInfoFragment's annotated fields to their views. The constructor looks up each
 * id in the inflated view and assigns it after a type check, and unbind sets the same fields back
 * to null so the fragment stops holding the view tree. The target is kept only until the first
 * unbind.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.index.ScrollNewsBar;

public class HospitalInfoFragment_ViewBinding implements Unbinder {
  private HospitalInfoFragment target;

  @UiThread
  public HospitalInfoFragment_ViewBinding(HospitalInfoFragment target, View source) {
    this.target = target;

    // These assignments must match the fields cleared in unbind(). Adding a bound view means updating
    // both places.
    target.scrollNews = Utils.findRequiredViewAsType(source, R.id.scrollNews, "field 'scrollNews'", ScrollNewsBar.class);
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different class, so a layout that drops or changes one of these views fails at bind time
    // rather than later when the field is used.
    target.llNews = Utils.findRequiredViewAsType(source, R.id.llNews, "field 'llNews'", LinearLayout.class);
    target.btnMoreDoctor = Utils.findRequiredViewAsType(source, R.id.btnMoreDoctor, "field 'btnMoreDoctor'", TextView.class);
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rvDoctor, "field 'rvDoctor'", RecyclerView.class);
    target.btnMoreDept = Utils.findRequiredViewAsType(source, R.id.btnMoreDept, "field 'btnMoreDept'", TextView.class);
    target.rvDepartment = Utils.findRequiredViewAsType(source, R.id.rvDepartment, "field 'rvDepartment'", RecyclerView.class);
    target.btnMoreNews = Utils.findRequiredViewAsType(source, R.id.btnMoreNews, "field 'btnMoreNews'", TextView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rvNews, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalInfoFragment target = this.target;
    // Calling unbind() twice is a state error, so the fragment must create a new binding before
    // unbinding again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above.
    this.target = null;

    // Nulling each field lets the view hierarchy be collected after onDestroyView while the
    // fragment object itself stays alive.
    target.scrollNews = null;
    target.llNews = null;
    target.btnMoreDoctor = null;
    target.rvDoctor = null;
    target.btnMoreDept = null;
    target.rvDepartment = null;
    target.btnMoreNews = null;
    target.rvNews = null;
  }
}
