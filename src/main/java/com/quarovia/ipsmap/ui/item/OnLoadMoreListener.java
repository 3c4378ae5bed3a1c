package com.quarovia.ipsmap.ui.item;

/**
 * The end of a paged list was reached, or its error row tapped: load the next page.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
