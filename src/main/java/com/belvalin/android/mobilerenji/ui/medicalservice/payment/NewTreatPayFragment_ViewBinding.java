/*
 * Binds the views of a NewTreatPayFragment layout to the fragment's fields, and later clears them.
 * The constructor looks up each view by id in the given root view and assigns it to the matching
 * fragment field. It fails if any id is absent or the view has a different type. unbind then nulls
 * the same fields and drops its reference to the fragment. The constructor must run before unbind,
 * and unbind may run only once.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class NewTreatPayFragment_ViewBinding implements Unbinder {
  private NewTreatPayFragment target;

  @UiThread
  public NewTreatPayFragment_ViewBinding(NewTreatPayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name goes into that error message.
    target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvRounding = Utils.findRequiredViewAsType(source, R.id.tvRounding, "field 'tvRounding'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name and the id differ here: swipeRefreshLayout is bound from R.id.srl, so
    // renaming either one must keep this pairing.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewTreatPayFragment target = this.target;
    // A second unbind fails this check, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCard = null;
    target.tablayout = null;
    target.llBottom = null;
    target.tvCost = null;
    target.tvRounding = null;
    target.btnPay = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
