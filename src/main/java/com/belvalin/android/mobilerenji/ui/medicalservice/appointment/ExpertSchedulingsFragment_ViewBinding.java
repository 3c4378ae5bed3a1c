/*
 * Connects an ExpertSchedulingsFragment to eight views inside an inflated layout and later lets
 * them go. The constructor looks up each view by id in the source view, checks its type and writes
 * it into a field of the fragment. unbind reverses this by nulling the same fields and dropping
 * the target, so it may run only once per binding.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvalin.android.mobilerenji.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExpertSchedulingsFragment_ViewBinding<T extends ExpertSchedulingsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ExpertSchedulingsFragment_ViewBinding(T target, View source) {
    // Keeps the fragment so that unbind can clear its fields later. A null target is what marks
    // the binding as already released.
    this.target = target;

    // Each lookup is required: if an id is missing from the layout or names a view of another
    // type, construction fails, and the quoted field name says which binding failed.
    target.sdvHeadPhoto = Utils.findRequiredViewAsType(source, R.id.sdv_head_photo, "field 'sdvHeadPhoto'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDoctorLevel = Utils.findRequiredViewAsType(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'", TextView.class);
    target.vsBrief = Utils.findRequiredViewAsType(source, R.id.vs_brief, "field 'vsBrief'", ViewStub.class);
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tv_selectedTime, "field 'tvSelectedTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of doing nothing, because the first call ends by setting target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sdvHeadPhoto = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvDoctorLevel = null;
    target.vsBrief = null;
    target.tvSelectedTime = null;
    target.recyclerview = null;
    target.magicindicator = null;

    this.target = null;
  }
}
