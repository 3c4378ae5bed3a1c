package com.quarovia.ipsmap.ui.adapter;

import com.quarovia.ipsmap.ui.item.ItemFactory;
import com.quarovia.ipsmap.ui.item.OnLoadMoreListener;

/**
 * Factory of the footer row of a paged list. The list ends with LOAD_MORE while more pages may
 * follow; binding that row asks the listener for the next page.
 */
public abstract class BaseLoadMoreFactory extends ItemFactory {

    /**
     * The footer item.
     */
    public static final Object LOAD_MORE = new Object();

    private final OnLoadMoreListener loadMoreListener;
    private boolean end;
    private boolean failed;
    private boolean loading;

    public BaseLoadMoreFactory(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public boolean matches(Object obj) {
        return obj == LOAD_MORE;
    }

    /**
     * No more pages: the footer shows the end text.
     */
    public void setEnd(boolean end) {
        this.end = end;
        loading = false;
        notifyFooter();
    }

    /**
     * The last page failed to load: the footer shows its error row, which retries when tapped.
     */
    public void setFailed() {
        failed = true;
        loading = false;
        notifyFooter();
    }

    /**
     * A page arrived; the footer may ask for the next one again.
     */
    public void setLoaded() {
        loading = false;
    }

    public boolean isEnd() {
        return end;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Asks for the next page unless one is loading or the list has ended.
     */
    public void loadMore() {
        if (end || loading || loadMoreListener == null) {
            return;
        }
        failed = false;
        loading = true;
        loadMoreListener.onLoadMore();
    }

    private void notifyFooter() {
        if (callback != null && callback.getItemCount() > 0) {
            callback.notifyItemChanged(callback.getItemCount() - 1);
        }
    }
}
