/*
 * Binds the list fragment's views: the constructor finds each required view in source, assigns it
 * to the fragment's package-visible field, and wires the search button to target.onClick through
 * ButterKnife's debouncing listener. unbind nulls those fields, detaches the click listener, and
 * throws IllegalStateException if called a second time.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.queryreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;

public class JyListFragment_ViewBinding implements Unbinder {
  private JyListFragment target;

  /**
   * The button is kept here so that unbind can remove its click listener.
   */
  private View searchButtonView;

  @UiThread
  public JyListFragment_ViewBinding(final JyListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the ibSearch field and the click binding; the description string
    // names both in any error.
    view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onClick'");
    target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JyListFragment target = this.target;
    // The target is cleared first, so a repeated unbind fails instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ibSearch = null;
    target.etSearchKey = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
