/*
 * Wraps one RecyclerView row and caches its child views by resource id, so repeated binds skip
 * findViewById after the first lookup.
 */
package com.belvalin.android.mobilerenji.widget.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * RecyclerView ViewHolder
 * <br/>
 */
class ItemViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    ItemViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    View getView(int resId) {
        View v = views.get(resId);
        // A lookup that finds nothing stores null, which reads back as a miss, so that id is
        // searched again on every call.
        if (v == null) {
            v = itemView.findViewById(resId);
            views.put(resId, v);
        }
        return v;
    }
}
