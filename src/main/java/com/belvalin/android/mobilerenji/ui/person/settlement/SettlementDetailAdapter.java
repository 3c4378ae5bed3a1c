/*
 * Fills one row for each detail line of a settlement with five text values taken from the entity.
 * SettlementAdapter creates an instance for each bound row and passes it the settlement's list
 * through setData when the row is expanded.
 */
package com.belvalin.android.mobilerenji.ui.person.settlement;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoSettlementDetail;

import java.util.ArrayList;

public class SettlementDetailAdapter extends RecyclerAdapter<VoSettlementDetail> {

    public SettlementDetailAdapter(Context context) {
        super(context, R.layout.item_settlement_detail, new ArrayList<>());
    }

    /**
     * Values go straight into the text views, and itemPosition is not used.
     */
    @Override
    protected void convert(ViewHolder holder, VoSettlementDetail detail, int itemPosition) {
        holder
                .setText(R.id.vType, detail.get类别名称())
                .setText(R.id.vName, detail.get药品名称())
                .setText(R.id.vUnit, detail.get药品规格())
                .setText(R.id.vCount, detail.get药品数量())
                .setText(R.id.vPrice, detail.get药品单价());
    }
}
