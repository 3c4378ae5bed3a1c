/*
 * Middle level of the order list: each row shows a group's type and total fee, with a nested list
 * of that group's items. It has no expand toggle, so the items are shown whenever the group is.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;

import java.util.ArrayList;

public class MealOrderGroupAdapter extends RecyclerAdapter<VoMealOrder.Group> {

    public MealOrderGroupAdapter(Context context) {
        super(context, R.layout.item_meal_order_2, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoMealOrder.Group group, int position) {
        holder.setText(R.id.tvType, group.getType())
                .setText(R.id.tvPrice, group.getTotalFee());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        // A new item adapter on each bind means a recycled row never keeps the previous group's
        // items.
        MealOrderItemAdapter itemAdapter = new MealOrderItemAdapter(context);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setData(group.getList());
    }
}
