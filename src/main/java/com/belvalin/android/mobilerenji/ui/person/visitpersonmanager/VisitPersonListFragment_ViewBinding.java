/*
 * Connects VisitPersonListFragment's view fields to views looked up by id in a given root view,
 * and routes taps on the add-person container to the fragment's onClick(). unbind() undoes this
 * once: it nulls the fields and removes the listener, and a second call throws.
 */
package com.belvalin.android.mobilerenji.ui.person.visitpersonmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.widget.recyclerview.SlideRecyclerView;

public class VisitPersonListFragment_ViewBinding implements Unbinder {
  private VisitPersonListFragment target;

  private View clAddPersonView;

  @UiThread
  public VisitPersonListFragment_ViewBinding(final VisitPersonListFragment target,
      View source) {
    this.target = target;

    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", SlideRecyclerView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    // Kept in a field so unbind can remove its listener; the lookup fails with the quoted
    // description when the id is absent.
    View view = Utils.findRequiredView(source, R.id.cl_add_person, "field 'clAddPerson' and method 'onClick'");
    target.clAddPerson = Utils.castView(view, R.id.cl_add_person, "field 'clAddPerson'", ConstraintLayout.class);
    clAddPersonView = view;
    // The debouncing listener drops taps that come too soon after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitPersonListFragment target = this.target;
    // target is null only after an earlier unbind, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlList = null;
    target.ivAdd = null;
    target.clAddPerson = null;
    target.tvInfo = null;

    clAddPersonView.setOnClickListener(null);
    clAddPersonView = null;
  }
}
