package com.belvalin.android.library.recycler.decoration;

import android.content.Context;

/**
 * Line between list rows, drawn with the theme's list divider. orientation is that of the list:
 * 1 (vertical) draws a line under each row, 0 (horizontal) a line to the right of each.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
