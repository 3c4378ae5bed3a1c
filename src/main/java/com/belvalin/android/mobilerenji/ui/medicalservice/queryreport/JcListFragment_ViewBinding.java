/*
 * Connects JcListFragment's three annotated view fields to views in the inflated layout and routes
 * search-button clicks to its onClick. Each lookup uses ButterKnife helpers that throw when a
 * required view is missing or has the wrong type. unbind nulls the fields, detaches the click
 * listener, and may run only once.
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

public class JcListFragment_ViewBinding implements Unbinder {
    private JcListFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View ibSearchView;

    @UiThread
    public JcListFragment_ViewBinding(final JcListFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ib_search, "field 'ibSearch' and method 'onClick'");
        target.ibSearch = Utils.castView(view, R.id.ib_search, "field 'ibSearch'", ImageButton.class);
        ibSearchView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous one is
        // still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.etSearchKey = Utils.findRequiredViewAsType(source, R.id.et_search_key, "field 'etSearchKey'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JcListFragment target = this.target;
        // target doubles as the "bound" flag, so a second unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.ibSearch = null;
        target.etSearchKey = null;

        ibSearchView.setOnClickListener(null);
        ibSearchView = null;
    }
}
