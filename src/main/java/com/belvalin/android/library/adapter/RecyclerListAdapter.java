/*
 * Gives a RecyclerView rows from one layout, held in ItemViewHolder. The binding path has two
 * steps: onBindViewHolder passes the item at the bound position to convert. By default convert
 * hands it on to bindItem, which does nothing. A subclass overrides whichever hook it needs. The
 * list is stored as given, and null becomes empty.
 */
package com.belvalin.android.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvalin.android.library.adapter.holder.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter over ItemViewHolder rows, filled by convert (or by bindItem, which
 * convert hands on to when a subclass does not override convert).
 */
public abstract class RecyclerListAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> data;

    public RecyclerListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // Storing an empty list in place of null keeps data.get and data.size free of null checks.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ItemViewHolder.create(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // This is the bound position, not holder.getAdapterPosition(). Under HeaderFooterAdapter
        // it is therefore the inner index, for example 1 for wrapper position 3 with 2 headers.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void convert(ItemViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    /**
     * An empty default, so a subclass that overrides neither hook shows the layout exactly as
     * inflated.
     */
    protected void bindItem(ItemViewHolder holder, T item, int position) {
    }
}
