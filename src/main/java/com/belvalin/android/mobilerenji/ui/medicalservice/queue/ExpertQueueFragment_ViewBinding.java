/*
 * Links ExpertQueueFragment to its layout for ButterKnife. The constructor finds the search
 * button, search field and recycler view in the given root view and stores them in the fragment's
 * fields. unbind sets those fields to null again. A second unbind call throws, because the target
 * has already been cleared.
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

public class ExpertQueueFragment_ViewBinding implements Unbinder {
  private ExpertQueueFragment target;

  @UiThread
  public ExpertQueueFragment_ViewBinding(ExpertQueueFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.ibSearch = Utils.findRequiredViewAsType(source, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", ClearEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertQueueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.etSearchKey = null;
    target.recyclerview = null;
  }
}
