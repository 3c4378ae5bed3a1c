package com.belvalin.android.library.adapter.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * HeaderFooterAdapter under the name its callers use.
 */
public class HeaderAdapter<T> extends HeaderFooterAdapter<T> {

    @SuppressWarnings("rawtypes")
    public HeaderAdapter(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
