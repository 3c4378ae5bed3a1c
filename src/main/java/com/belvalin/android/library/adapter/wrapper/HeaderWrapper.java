package com.belvalin.android.library.adapter.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * HeaderFooterAdapter under the name its callers use.
 */
public class HeaderWrapper<T> extends HeaderFooterAdapter<T> {

    @SuppressWarnings("rawtypes")
    public HeaderWrapper(RecyclerView.Adapter adapter) {
        super(adapter);
    }
}
