/*
 * Lists the fee categories on the second tab of the daily list screen, one row per category
 * showing its name and amount.
 */
package com.belvalin.android.mobilerenji.ui.person.hospitalization;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoHospitalizationBigItem;

import java.util.ArrayList;

public class HospitalizationBigItemAdapter extends RecyclerAdapter<VoHospitalizationBigItem> {

    public HospitalizationBigItemAdapter(Context context) {
        super(context, R.layout.item_hospitalization_big_item,new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoHospitalizationBigItem item, int position) {
        // Writes the category name to tvName and its amount to vFee through the holder's chained
        // setText calls.
        holder.setText(R.id.tvName,item.get大项名称())
                .setText(R.id.vFee,item.get大项金额());
    }
}
