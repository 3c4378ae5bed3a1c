/*
 * Adds nothing to SwipeRefreshLayout.OnRefreshListener; implementers supply onRefresh().
 */
package com.belvalin.android.mobilerenji.ui.base;

import android.support.v4.widget.SwipeRefreshLayout;

public interface PullRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
