/*
 * Connects DepartmentFragment's annotated fields to the views inside the given layout. The
 * constructor looks each view up by id and fails if any one is missing. It also routes clicks on
 * the search button, through a debouncing listener, to the fragment's onClick. unbind nulls those
 * fields and removes the click listener. It can run only once, because target is cleared and a
 * second call throws.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class DepartmentFragment_ViewBinding implements Unbinder {
  private DepartmentFragment target;

  private View ibSearchView;

  @UiThread
  public DepartmentFragment_ViewBinding(final DepartmentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onClick'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    // The button is kept here so that unbind can remove its listener after the fragment's fields
    // are nulled.
    ibSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.go_my_appoint = Utils.findRequiredViewAsType(source, R.id.go_my_appoint, "field 'go_my_appoint'", TextView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibSearch = null;
    target.etSearchKey = null;
    target.recyclerView = null;
    target.go_my_appoint = null;
    target.filter = null;

    ibSearchView.setOnClickListener(null);
    ibSearchView = null;
  }
}
