/*
 * Links MyQueueFragment to its layout for ButterKnife. The constructor stores the recycler view
 * found in the given root view, and unbind sets it to null again. A second unbind call throws,
 * because the target is already cleared.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class MyQueueFragment_ViewBinding implements Unbinder {
  private MyQueueFragment target;

  @UiThread
  public MyQueueFragment_ViewBinding(MyQueueFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
