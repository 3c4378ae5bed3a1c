/*
 * Assigns PersonalInfoFragment's five view fields from the inflated layout by id and clears them
 * again on unbind, with no click listeners attached. The constructor runs when the fragment binds
 * in onCreateView, and unbind, called from onDestroyView, may run once per instance.
 */
package com.belvalin.android.mobilerenji.ui.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  @UiThread
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvOrdersName = Utils.findRequiredViewAsType(source, R.id.tvOrdersName, "field 'tvOrdersName'", TextView.class);
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdCard = null;
    target.tvContact = null;
    target.tvOrdersName = null;
    target.topBar = null;
  }
}
