/*
 * Binds the navigation fragment's three view fields by id from its inflated layout when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.hospitalnavigation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class HospitalNavigationFragment_ViewBinding implements Unbinder {
  private HospitalNavigationFragment target;

  @UiThread
  public HospitalNavigationFragment_ViewBinding(HospitalNavigationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // naming the quoted field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.navigationTypeText = Utils.findRequiredViewAsType(source, R.id.navigation_type_text, "field 'navigationTypeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalNavigationFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabLayout = null;
    target.navigationTypeText = null;
  }
}
