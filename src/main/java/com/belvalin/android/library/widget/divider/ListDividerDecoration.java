package com.belvalin.android.library.widget.divider;

import android.content.Context;

import com.belvalin.android.library.recycler.decoration.DividerItemDecoration;

/**
 * DividerItemDecoration under the name its callers use.
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
