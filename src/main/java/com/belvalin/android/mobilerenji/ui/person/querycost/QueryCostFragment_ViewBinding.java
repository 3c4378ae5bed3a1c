/*
 * Links QueryCostFragment's @BindView fields to views in a given layout and clears them again. The
 * constructor looks up each id under source and casts it to the field's type; ButterKnife's Utils
 * throws when a view is missing or has another type. unbind nulls the same four fields.
 */
package com.belvalin.android.mobilerenji.ui.person.querycost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.medicalservice.queue.block.SelectPersonInfoItemBlock;

public class QueryCostFragment_ViewBinding implements Unbinder {
    private QueryCostFragment target;

    @UiThread
    public QueryCostFragment_ViewBinding(QueryCostFragment target, View source) {
        this.target = target;

        target.mExpandablelistview = Utils.findRequiredViewAsType(source, R.id.query_cost_elv, "field 'mExpandablelistview'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.select_invoice_type =
            Utils.findRequiredViewAsType(source, R.id.select_invoice_type, "field 'select_invoice_type'", SelectPersonInfoItemBlock.class);
        target.select_time = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'select_time'", SelectPersonInfoItemBlock.class);
    }

    /**
     * Clearing target first makes a second unbind throw IllegalStateException instead of running
     * again. Nulling the fields drops the fragment's references to these views.
     */
    @CallSuper @Override public void unbind() {
        QueryCostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandablelistview = null;
        target.tabLayout = null;
        target.select_invoice_type = null;
        target.select_time = null;
    }
}
