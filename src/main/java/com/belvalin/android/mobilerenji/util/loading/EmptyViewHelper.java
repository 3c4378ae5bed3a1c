package com.belvalin.android.mobilerenji.util.loading;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belvalin.android.mobilerenji.R;

/**
 * Shows one of four states over a content view: the content itself, a loading spinner, an empty
 * view (R.layout.no_data_view) or an error view (R.layout.error_view, also the retry view). The
 * content view is put into a StateLayout that takes its place in its parent; the state views are
 * made on first use, and the listener is told about each empty and error view made.
 */
public class EmptyViewHelper {

    public final StateLayout stateLayout;

    private EmptyViewHelper(StateLayout stateLayout) {
        this.stateLayout = stateLayout;
    }

    public static EmptyViewHelper create(View contentView, OnItemViewCreatedListener listener) {
        StateLayout layout = StateLayout.wrap(contentView);
        layout.listener = listener;
        return new EmptyViewHelper(layout);
    }

    /**
     * Over the whole view of the fragment. A view returned through SwipeBackFragment.attachContent
     * already holds a StateLayout, which is used as it is.
     */
    public static EmptyViewHelper create(Fragment fragment, OnItemViewCreatedListener listener) {
        return create(fragment.getView(), listener);
    }

    public static EmptyViewHelper attach(View contentView, OnItemViewCreatedListener listener) {
        return create(contentView, listener);
    }

    public void showLoading() {
        stateLayout.show(StateLayout.STATE_LOADING);
    }

    public void showContent() {
        stateLayout.show(StateLayout.STATE_CONTENT);
    }

    public void showEmpty() {
        stateLayout.show(StateLayout.STATE_EMPTY);
    }

    public void showError() {
        stateLayout.show(StateLayout.STATE_ERROR);
    }

    public void showRetry() {
        showError();
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showContentView() {
        showContent();
    }

    public void showErrorView() {
        showError();
    }

    /**
     * Frame holding the content view and, once made, the loading, empty and error views.
     */
    public static class StateLayout extends FrameLayout {
        static final int STATE_CONTENT = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_EMPTY = 2;
        static final int STATE_ERROR = 3;

        private View contentView;
        private View loadingView;
        private View emptyView;
        private View retryView;
        OnItemViewCreatedListener listener;

        public StateLayout(Context context) {
            super(context);
        }

        /**
         * Puts contentView into a new StateLayout at its place in its parent (same index and
         * layout params). A StateLayout, or a view whose only child is one, is returned as it is.
         */
        public static StateLayout wrap(View contentView) {
            if (contentView instanceof StateLayout) {
                return (StateLayout) contentView;
            }
            if (contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() == 1
                    && ((ViewGroup) contentView).getChildAt(0) instanceof StateLayout) {
                return (StateLayout) ((ViewGroup) contentView).getChildAt(0);
            }
            StateLayout layout = new StateLayout(contentView.getContext());
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                int index = parent.indexOfChild(contentView);
                ViewGroup.LayoutParams params = contentView.getLayoutParams();
                parent.removeView(contentView);
                parent.addView(layout, index, params);
            }
            layout.setContent(contentView);
            return layout;
        }

        public void setContent(View view) {
            contentView = view;
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        public View getContentView() {
            return contentView;
        }

        public View getRetryView() {
            if (retryView == null) {
                retryView = LayoutInflater.from(getContext()).inflate(R.layout.error_view, this, false);
                addStateView(retryView);
            }
            return retryView;
        }

        public View getEmptyView() {
            if (emptyView == null) {
                emptyView = LayoutInflater.from(getContext()).inflate(R.layout.no_data_view, this, false);
                addStateView(emptyView);
            }
            return emptyView;
        }

        public View getLoadingView() {
            if (loadingView == null) {
                FrameLayout frame = new FrameLayout(getContext());
                ProgressBar progressBar = new ProgressBar(getContext());
                progressBar.setIndeterminate(true);
                frame.addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                // Swallows taps so the content below cannot be used while loading.
                frame.setClickable(true);
                loadingView = frame;
                addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loadingView.setVisibility(GONE);
            }
            return loadingView;
        }

        private void addStateView(View view) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.setVisibility(GONE);
            if (listener != null) {
                listener.onViewCreated(view);
            }
        }

        void show(int state) {
            if (contentView != null) {
                contentView.setVisibility(state == STATE_CONTENT ? VISIBLE : INVISIBLE);
            }
            if (state == STATE_LOADING) {
                getLoadingView().setVisibility(VISIBLE);
            } else if (loadingView != null) {
                loadingView.setVisibility(GONE);
            }
            if (state == STATE_EMPTY) {
                getEmptyView().setVisibility(VISIBLE);
            } else if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
            if (state == STATE_ERROR) {
                getRetryView().setVisibility(VISIBLE);
            } else if (retryView != null) {
                retryView.setVisibility(GONE);
            }
        }
    }
}
