/*
 * Lists meal fee records. Each row shows its date and its total prefixed with a yuan sign, and
 * holds a nested list of that record's items. Tapping a row flips the record's expand flag and
 * shows or hides the nested list.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealFee;

import java.util.ArrayList;

public class MealFeeAdapter extends RecyclerAdapter<VoMealFee> {

    public MealFeeAdapter(Context context) {
        super(context, R.layout.item_meal_fee_1, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoMealFee fee, int position) {
        holder.setText(R.id.tvTime, fee.getDate())
                .setText(R.id.valueTotal, "￥" + fee.getTotalFee().toString());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        // A fresh nested adapter is made on every bind so it always holds this record's items, not
        // those of the record the row showed before.
        MealFeeItemAdapter adapter = new MealFeeItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setData(fee.getList());
        // The expand state lives on the VoMealFee, so a recycled row restores the state of the
        // record it now shows.
        if (fee.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener((v) -> {
            // The flag and the visibility change together without a notify, so the next bind reads
            // the same state the user sees.
            fee.setExpand(!fee.isExpand());
            recyclerView.setVisibility(fee.isExpand() ? View.VISIBLE : View.GONE);
        });
    }

}
