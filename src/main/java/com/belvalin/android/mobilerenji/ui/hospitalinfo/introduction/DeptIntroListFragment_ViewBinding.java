/*
 * Binds the fragment's etSearchKey to the et_search_key EditText and rvRight to the view with id
 * recyclerview, each through ButterKnife's required lookup that fails on a missing or mistyped
 * view; unbind clears both fields.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class DeptIntroListFragment_ViewBinding implements Unbinder {
  private DeptIntroListFragment target;

  @UiThread
  public DeptIntroListFragment_ViewBinding(DeptIntroListFragment target, View source) {
    this.target = target;

    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.rvRight = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeptIntroListFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchKey = null;
    target.rvRight = null;
  }
}
