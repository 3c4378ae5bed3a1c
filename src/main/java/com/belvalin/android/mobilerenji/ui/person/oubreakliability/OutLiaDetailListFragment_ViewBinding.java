/*
 * Connects OutLiaDetailListFragment's rvDetail field to the view with id rv_detail under the given
 * root, and clears it on unbind. Each binding can be cleared only once.
 */
package com.belvalin.android.mobilerenji.ui.person.oubreakliability;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class OutLiaDetailListFragment_ViewBinding implements Unbinder {
  private OutLiaDetailListFragment target;

  @UiThread
  public OutLiaDetailListFragment_ViewBinding(OutLiaDetailListFragment target, View source) {
    this.target = target;

    // Throws, with a message naming the field, if the view is missing or is not a RecyclerView.
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLiaDetailListFragment target = this.target;
    // target is nulled next, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDetail = null;
  }
}
