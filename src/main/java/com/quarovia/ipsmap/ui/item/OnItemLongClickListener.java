package com.quarovia.ipsmap.ui.item;

/**
 * A row of a list was pressed long.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(int position);
}
