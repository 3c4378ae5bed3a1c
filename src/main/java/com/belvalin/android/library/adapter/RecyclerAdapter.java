package com.belvalin.android.library.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.belvalin.android.library.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-layout list adapter: every row is inflated from layoutId and filled by convert (or by
 * bindItem, which convert hands on to when a subclass does not override convert).
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected int layoutId;
    protected List<T> data;

    public RecyclerAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.createViewHolder(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // convert is told the row's place in the list it shows in (with a header wrapper's rows counted)
        convert(holder, data.get(position), holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void convert(ViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    protected void bindItem(ViewHolder holder, T item, int position) {
    }

    /**
     * Shows the given list from now on (null shows nothing).
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }
}
