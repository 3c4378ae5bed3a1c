/*
 * Assigns the fragment's recyclerview and srlRefresh fields from the views with ids recyclerview
 * and srl_refresh under source, and unbind nulls them again.
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class BaseRefreshAndLoadMoreListFragment_ViewBinding implements Unbinder {
  private BaseRefreshAndLoadMoreListFragment target;

  @UiThread
  public BaseRefreshAndLoadMoreListFragment_ViewBinding(BaseRefreshAndLoadMoreListFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field \'recyclerview\'", RecyclerView.class);
    // The inflated layout needs a SwipeRefreshLayout with id srl_refresh, or the lookup fails
    // naming srlRefresh.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field \'srlRefresh\'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshAndLoadMoreListFragment target = this.target;
    // Nulling target on the first call makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srlRefresh = null;
  }
}
