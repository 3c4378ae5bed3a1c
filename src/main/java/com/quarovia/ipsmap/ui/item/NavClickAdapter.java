package com.quarovia.ipsmap.ui.item;

import android.view.View;

/**
 * Forwards a tap on a search row's go area to the factory's nav listener with the row's position.
 */
final class NavClickAdapter implements View.OnClickListener {
    private final RegionSearchFactory.RegionSearchHolder holder;

    private NavClickAdapter(RegionSearchFactory.RegionSearchHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(RegionSearchFactory.RegionSearchHolder holder) {
        return new NavClickAdapter(holder);
    }

    @Override
    public void onClick(View view) {
        holder.getFactory().navListener.onItemClick(holder.getAdapterPosition());
    }
}
