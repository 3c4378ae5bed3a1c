package com.belvalin.android.library.adapter.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * HeaderFooterAdapter under the name its callers use.
 */
public class HeaderAndFooterWrapper<T> extends HeaderFooterAdapter<T> {

    @SuppressWarnings("rawtypes")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
