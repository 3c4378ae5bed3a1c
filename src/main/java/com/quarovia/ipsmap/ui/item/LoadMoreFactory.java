/*
 * Supplies the footer row of a paged list, which shows a loading, error or end-of-list message.
 * createHolder() inflates a LoadMoreHolder, and its bindViews() caches the three message views.
 * The loading and end states are switched by showLoading() and showEnd(), and the error view is
 * handed out through getErrorView().
 */
package com.quarovia.ipsmap.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarovia.ipsmap.AppResources;
import com.quarovia.ipsmap.ui.adapter.BaseLoadMoreFactory;

public class LoadMoreFactory extends BaseLoadMoreFactory {


    /**
     * The load-more listener is passed straight to BaseLoadMoreFactory.
     */
    public LoadMoreFactory(OnLoadMoreListener callback) {
        super(callback);
    }

    public BaseLoadMoreHolder newHolder(ViewGroup parent) {
        return new LoadMoreHolder(parent, this);
    }

    @Override
    public ItemViewHolder createHolder(ViewGroup parent) {
        return newHolder(parent);
    }

    public static class LoadMoreHolder extends BaseLoadMoreHolder {

        private View loadingView;
        private View errorView;
        private View endView;

        protected LoadMoreHolder(ViewGroup parent, BaseLoadMoreFactory factory) {
            super(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.ipsmap_item_load_more,
                    parent, false), factory);
        }

        @Override
        protected void bindViews(View v) {
            loadingView = v.findViewById(AppResources.IdRes.text_loadMoreListItem_loading);
            errorView = v.findViewById(AppResources.IdRes.text_loadMoreListItem_error);
            endView = v.findViewById(AppResources.IdRes.text_loadMoreListItem_end);
        }

        @Override
        public View getErrorView() {
            return errorView;
        }

        @Override
        public void showLoading() {
            loadingView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden messages' space, so the footer keeps the
            // same height when it switches between states.
            errorView.setVisibility(View.INVISIBLE);
            endView.setVisibility(View.INVISIBLE);
        }
        @Override
        public void showEnd() {
            loadingView.setVisibility(View.INVISIBLE);
            errorView.setVisibility(View.INVISIBLE);
            endView.setVisibility(View.VISIBLE);
        }
    }

}
