/*
 * Binds QueueDetailFragment's recyclerview field to the view with id recycler_view, and sets it
 * back to null on unbind.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class QueueDetailFragment_ViewBinding implements Unbinder {
  private QueueDetailFragment target;

  @UiThread
  public QueueDetailFragment_ViewBinding(QueueDetailFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueDetailFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
