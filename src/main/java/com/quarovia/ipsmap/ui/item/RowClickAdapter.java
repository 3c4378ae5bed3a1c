package com.quarovia.ipsmap.ui.item;

import android.view.View;

/**
 * Forwards a tap on a search row to the factory's click listener with the row's position.
 */
final class RowClickAdapter implements View.OnClickListener {
    private final RegionSearchFactory.RegionSearchHolder holder;

    private RowClickAdapter(RegionSearchFactory.RegionSearchHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(RegionSearchFactory.RegionSearchHolder holder) {
        return new RowClickAdapter(holder);
    }

    @Override
    public void onClick(View view) {
        holder.getFactory().clickListener.onItemClick(holder.getAdapterPosition());
    }
}
