package com.belvalin.android.library.recycler.decoration;

import android.content.Context;

/**
 * DividerItemDecoration under the name its callers use.
 */
public class LineItemDecoration extends DividerItemDecoration {

    public LineItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
