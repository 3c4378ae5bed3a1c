/*
 * Gives a RecyclerView rows that all come from one layout. onCreateViewHolder inflates layoutId
 * into a CommonViewHolder, onBindViewHolder looks up the item at the bound position and passes it
 * to the subclass's bindItem, and getItemCount is the list size. The list is stored as given, not
 * copied.
 */
package com.belvalin.android.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvalin.android.library.adapter.holder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter whose rows are filled by bindItem.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> data;

    public CommonAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list is replaced by an empty one, so getItemCount and data.get never meet null
        // and no rows are shown.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CommonViewHolder.create(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // position indexes data directly, so it must lie between 0 and data.size() - 1.
        bindItem(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected abstract void bindItem(CommonViewHolder holder, T item, int position);
}
