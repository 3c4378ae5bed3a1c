/*
 * Innermost level of the order list, binding each item's name, quantity and price as text into one
 * row of item_meal_order_3. MealOrderGroupAdapter creates it and supplies one group's items.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;

import java.util.ArrayList;

public class MealOrderItemAdapter extends RecyclerAdapter<VoMealOrder.NQP> {

    public MealOrderItemAdapter(Context context) {
        super(context, R.layout.item_meal_order_3, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoMealOrder.NQP nqp, int position) {
        holder.setText(R.id.tvName, nqp.getName())
                .setText(R.id.tvQuantity, nqp.getQuantity())
                .setText(R.id.tvPrice, nqp.getPrice());
    }
}
