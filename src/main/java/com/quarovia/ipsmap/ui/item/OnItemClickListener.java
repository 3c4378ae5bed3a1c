package com.quarovia.ipsmap.ui.item;

/**
 * A row of a list was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
