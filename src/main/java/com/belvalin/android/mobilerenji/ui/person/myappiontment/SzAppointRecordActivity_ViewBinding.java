/*
 * Binds the title, toolbar and list fields of SzAppointRecordActivity to their views by id, and
 * clears them on unbind. findRequiredViewAsType fails when an id is missing or has the wrong view
 * type, and its error names the field.
 */
package com.belvalin.android.mobilerenji.ui.person.myappiontment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belvalin.android.mobilerenji.R;

public class SzAppointRecordActivity_ViewBinding implements Unbinder {
  private SzAppointRecordActivity target;

  @UiThread
  public SzAppointRecordActivity_ViewBinding(SzAppointRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Nulls the activity's view fields so those views are no longer held. A second call throws
   * IllegalStateException, because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SzAppointRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolbar = null;
    target.recyclerView = null;
  }
}
