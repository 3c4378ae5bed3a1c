/*
 * Fills the four view fields of a PaymentFragment from its inflated layout when constructed, and
 * sets them back to null on unbind.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;

public class PaymentFragment_ViewBinding<T extends PaymentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws during binding
    // instead of leaving a null field.
    target.tvInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tablayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rlCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInfo = null;
    target.tablayout = null;
    target.viewpager = null;
    target.rlCard = null;

    this.target = null;
  }
}
