/*
 * Looks up the recyclerview field of a ToPayListFragment in its inflated view at construction and
 * clears it on unbind. A missing or mistyped view makes the lookup throw, and unbinding twice
 * throws IllegalStateException.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.payment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;

public class ToPayListFragment_ViewBinding<T extends ToPayListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ToPayListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerview = null;

    this.target = null;
  }
}
