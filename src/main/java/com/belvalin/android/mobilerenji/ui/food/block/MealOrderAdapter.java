/*
 * Lists meal orders by date in three nested levels: orders, their groups, and each group's items.
 * Each order row holds a list of the order's groups. Tapping the row toggles the order's expand
 * flag and shows or hides that list.
 */
package com.belvalin.android.mobilerenji.ui.food.block;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvalin.android.library.adapter.RecyclerAdapter;
import com.belvalin.android.library.adapter.holder.ViewHolder;
import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.VoMealOrder;

import java.util.ArrayList;

public class MealOrderAdapter extends RecyclerAdapter<VoMealOrder> {

    public MealOrderAdapter(Context context) {
        super(context, R.layout.item_meal_order_1, new ArrayList<>());
    }

    @Override
    protected void convert(ViewHolder holder, VoMealOrder order, int position) {
        holder.setText(R.id.valueDate, order.getDate());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(null));
        // A new group adapter on each bind ties the nested list to the order this row now shows.
        MealOrderGroupAdapter groupAdapter = new MealOrderGroupAdapter(context);
        recyclerView.setAdapter(groupAdapter);
        groupAdapter.setData(order.getGroups());
        // Expansion is read from the order object, so it survives row recycling, and the click
        // below updates the same flag.
        if (order.isExpand()) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener((v) -> {
            order.setExpand(!order.isExpand());
            recyclerView.setVisibility(order.isExpand() ? View.VISIBLE : View.GONE);
        });
    }
}
