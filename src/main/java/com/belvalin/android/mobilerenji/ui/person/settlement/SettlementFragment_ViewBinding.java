/*
 * Connects SettlementFragment's three annotated view fields to views in the inflated layout and
 * sets them back to null on unbind. ButterKnife.bind in the fragment returns an instance of this
 * class as its Unbinder.
 */
package com.belvalin.android.mobilerenji.ui.person.settlement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class SettlementFragment_ViewBinding implements Unbinder {
    private SettlementFragment target;

    @UiThread
    public SettlementFragment_ViewBinding(SettlementFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
        target.searchTimeRange = Utils.findRequiredViewAsType(source, R.id.searchTimeRange, "field 'searchTimeRange'", SearchTimeRangeBlock.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettlementFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectCard = null;
        target.searchTimeRange = null;
        target.recyclerView = null;
    }
}
