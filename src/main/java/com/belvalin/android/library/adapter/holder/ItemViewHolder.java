/*
 * Inflates one row layout for RecyclerListAdapter and wraps it in a holder that uses ViewHolder's
 * cached lookups and chainable setters.
 */
package com.belvalin.android.library.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of RecyclerListAdapter and SimpleRecyclerAdapter; same setters as ViewHolder.
 */
public class ItemViewHolder extends ViewHolder {

    public ItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static ItemViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // parent only supplies the layout params; attachToRoot is false because RecyclerView adds
        // the row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ItemViewHolder(context, itemView);
    }
}
