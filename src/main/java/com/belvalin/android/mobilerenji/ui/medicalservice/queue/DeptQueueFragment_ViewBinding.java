/*
 * Looks up the department queue fragment's search button, search box and list in its inflated view
 * and assigns them to the fragment. The lookup fails if an id is missing or has another type.
 * unbind nulls the three fields and throws on a second call, since the first call already cleared
 * the target.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.ClearEditText;

public class DeptQueueFragment_ViewBinding implements Unbinder {
  private DeptQueueFragment target;

  @UiThread
  public DeptQueueFragment_ViewBinding(DeptQueueFragment target, View source) {
    this.target = target;

    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", ClearEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.etSearchKey = null;
    target.recyclerview = null;
  }
}
