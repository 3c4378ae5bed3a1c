package com.quarovia.ipsmap.ui.item;

import android.view.View;

final class ItemLongClickAdapter implements View.OnLongClickListener {

    private final ItemViewHolder holder;
    private final ItemFactory factory;

    private ItemLongClickAdapter(ItemViewHolder holder, ItemFactory factory) {
        this.holder = holder;
        this.factory = factory;
    }

    public static View.OnLongClickListener create(ItemViewHolder holder, ItemFactory factory) {
        return new ItemLongClickAdapter(holder, factory);
    }

    @Override
    public boolean onLongClick(View v) {
        factory.longClickListener.onItemLongClick(holder.getPosition());
        // Returning false leaves the long click unconsumed, so lifting the finger can still
        // deliver the row's normal click as well.
        return false;
    }
}
