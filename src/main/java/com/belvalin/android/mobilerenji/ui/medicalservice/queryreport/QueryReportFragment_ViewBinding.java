/*
 * Binds the report list fragment's RecyclerView from its inflated view and releases it again. The
 * constructor looks up jcjy_recyclerview and fails if it is missing or of another type. unbind
 * nulls the field, and a second call throws because the target has already been cleared.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class QueryReportFragment_ViewBinding implements Unbinder {
  private QueryReportFragment target;

  @UiThread
  public QueryReportFragment_ViewBinding(QueryReportFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.jcjy_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
