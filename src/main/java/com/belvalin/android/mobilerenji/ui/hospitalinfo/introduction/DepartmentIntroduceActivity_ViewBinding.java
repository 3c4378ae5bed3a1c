/*
 * Binds the activity's rvGroup and rvChild fields to the matching views in the source view, with
 * ButterKnife's required lookup failing if either view is missing or not a RecyclerView; unbind
 * clears both fields again.
 */
package com.belvalin.android.mobilerenji.ui.hospitalinfo.introduction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class DepartmentIntroduceActivity_ViewBinding implements Unbinder {
  private DepartmentIntroduceActivity target;

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target, View source) {
    this.target = target;

    target.rvGroup = Utils.findRequiredViewAsType(source, R.id.rvGroup, "field 'rvGroup'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rvChild, "field 'rvChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentIntroduceActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGroup = null;
    target.rvChild = null;
  }
}
