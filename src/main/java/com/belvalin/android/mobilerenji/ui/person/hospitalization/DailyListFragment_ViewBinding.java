/*
 * Connects DailyListFragment's view fields to the views of its inflated layout and disconnects
 * them again. ButterKnife.bind in the fragment finds this class by name and builds it from the
 * root view; the fragment's onDestroyView calls unbind, which must happen once per binding.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.ui.food.block.SearchTimeRangeBlock;
import com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block.SelectMedicalCardBlock;

public class DailyListFragment_ViewBinding implements Unbinder {
    private DailyListFragment target;

    @UiThread
    public DailyListFragment_ViewBinding(DailyListFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.selectCard = Utils.findRequiredViewAsType(source, R.id.selectCard, "field 'selectCard'", SelectMedicalCardBlock.class);
        target.searchTimeRange = Utils.findRequiredViewAsType(source, R.id.searchTimeRange, "field 'searchTimeRange'", SearchTimeRangeBlock.class);
        target.tvHospitalizedDate = Utils.findRequiredViewAsType(source, R.id.tvHospitalizedDate, "field 'tvHospitalizedDate'", TextView.class);
        target.tvHospitalizedId = Utils.findRequiredViewAsType(source, R.id.tvHospitalizedId, "field 'tvHospitalizedId'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DailyListFragment target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the fragment's references to its old views once the view
        // hierarchy is destroyed.
        target.selectCard = null;
        target.searchTimeRange = null;
        target.tvHospitalizedDate = null;
        target.tvHospitalizedId = null;
        target.tabLayout = null;
        target.recyclerView = null;
    }
}
