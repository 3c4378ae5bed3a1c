/*
 * Inflates one row layout for CommonAdapter and wraps it in a holder with the chainable setters
 * inherited from ViewHolder.
 */
package com.belvalin.android.library.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of CommonAdapter; same setters as ViewHolder.
 */
public class CommonViewHolder extends ViewHolder {

    public CommonViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public static CommonViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches rows itself; parent only supplies
        // the layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new CommonViewHolder(context, itemView);
    }
}
