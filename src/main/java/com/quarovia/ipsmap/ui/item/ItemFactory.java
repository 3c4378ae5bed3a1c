/*
 * Base for row factories: matches() decides whether an object belongs to this factory,
 * createHolder() builds its view holder, and viewType tags those rows.
 */
package com.quarovia.ipsmap.ui.item;

import android.view.ViewGroup;

import com.quarovia.ipsmap.ui.adapter.ItemCallback;

public abstract class ItemFactory<ITEM extends ItemViewHolder> {
    protected ItemCallback callback;

    /**
     * Set this before holders are built, because ItemViewHolder attaches a row click handler only
     * if it is non-null at that moment.
     */
    protected OnItemClickListener clickListener;

    protected OnItemLongClickListener longClickListener;

    protected int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    public abstract boolean matches(Object obj);

    public abstract ITEM createHolder(ViewGroup parent);

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
     }

}
