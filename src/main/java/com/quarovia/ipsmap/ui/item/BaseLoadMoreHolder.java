/*
 * Drives a paged list's footer from its BaseLoadMoreFactory. Each bind shows the end row if the
 * factory reports the end and the error row if the last load failed. Otherwise it shows loading
 * and asks the factory for the next page, so binding the footer is what starts a page load.
 * Subclasses supply the views. Once the context is ready, the error view, if there is one, gets a
 * click that retries.
 */
package com.quarovia.ipsmap.ui.item;

import android.content.Context;
import android.view.View;

import com.quarovia.ipsmap.ui.adapter.BaseLoadMoreFactory;

/**
 * Footer row of a paged list: loading, error (tap to retry) or end.
 */
public abstract class BaseLoadMoreHolder extends ItemViewHolder<Object, BaseLoadMoreFactory> {

    protected BaseLoadMoreHolder(View itemView, BaseLoadMoreFactory factory) {
        super(itemView, factory);
    }

    public abstract View getErrorView();

    public abstract void showLoading();

    public abstract void showEnd();

    /**
     * Shows the error row; the other rows are left to the subclass's layout.
     */
    public void showError() {
        View error = getErrorView();
        // A subclass that returns no error view shows nothing on error and gets no retry click.
        if (error != null) {
            error.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onContextReady(Context context) {
        View error = getErrorView();
        if (error != null) {
            error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switches the row to loading at once, before the retry request is made.
                    showLoading();
                    getFactory().loadMore();
                }
            });
        }
    }

    @Override
    protected void onBind(int position, Object item) {
        BaseLoadMoreFactory factory = getFactory();
        if (factory.isEnd()) {
            showEnd();
        } else if (factory.isFailed()) {
            showError();
        } else {
            showLoading();
            factory.loadMore();
        }
    }
}
