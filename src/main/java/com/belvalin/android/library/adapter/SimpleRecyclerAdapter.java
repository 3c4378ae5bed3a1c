package com.belvalin.android.library.adapter;

import android.content.Context;

import java.util.List;

/**
 * RecyclerListAdapter whose rows are filled by bindItem.
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerListAdapter<T> {

    public SimpleRecyclerAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
    }
}
