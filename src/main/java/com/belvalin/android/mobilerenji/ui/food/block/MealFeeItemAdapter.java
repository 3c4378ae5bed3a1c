/*
 * Binds one fee item per row of item_meal_fee_2, showing time, name, quantity and fee as text.
 * MealFeeAdapter creates one of these for each fee record and hands it that record's item list.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealFee;

import java.util.ArrayList;

public class MealFeeItemAdapter extends RecyclerAdapter<VoMealFee.Item> {

    public MealFeeItemAdapter(Context context) {
        super(context, R.layout.item_meal_fee_2, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoMealFee.Item item, int position) {
        holder.setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvName, item.getName())
                .setText(R.id.tvQuantity, item.getQuantity())
                .setText(R.id.tvPrice, item.getFee());
    }
}
