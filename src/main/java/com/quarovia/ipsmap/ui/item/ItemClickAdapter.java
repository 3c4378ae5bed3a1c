/*
 * Forwards a row tap to the factory's item click listener as the holder's position. The position
 * is read at tap time, so a recycled row reports its current slot.
 */
package com.quarovia.ipsmap.ui.item;

import android.view.View;

final class ItemClickAdapter implements View.OnClickListener {
    private final ItemViewHolder holder;
    private final ItemFactory factory;

    private ItemClickAdapter(ItemViewHolder holder, ItemFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    public static View.OnClickListener create(ItemViewHolder holder, ItemFactory factory) {
        return new ItemClickAdapter(holder, factory);
    }

    @Override
    public void onClick(View view) {
        factory.clickListener.onItemClick(holder.getPosition());
    }
}
