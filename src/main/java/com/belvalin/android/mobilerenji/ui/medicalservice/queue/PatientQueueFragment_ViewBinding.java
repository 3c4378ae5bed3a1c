/*
 * Binds PatientQueueFragment's three annotated view fields to views found by id in the inflated
 * layout, and sets them back to null on unbind.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class PatientQueueFragment_ViewBinding implements Unbinder {
  private PatientQueueFragment target;

  @UiThread
  public PatientQueueFragment_ViewBinding(PatientQueueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with this id is missing or has another type, so the
    // layout must contain all three.
    target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientQueueFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCard = null;
    target.tabLayout = null;
    target.recyclerView = null;
  }
}
