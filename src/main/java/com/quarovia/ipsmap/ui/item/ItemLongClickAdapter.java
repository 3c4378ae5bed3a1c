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
        // Returning true consumes the long click, so lifting the finger does not also
        // deliver the row's normal click.
        return true;
    }
}
