package com.belvalin.android.mobilerenji.ui.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.util.loading.EmptyViewHelper;
import com.belvalin.android.mobilerenji.util.loading.OnItemViewCreatedListener;

/**
 * BaseFragment for the screens that put their content through wrapContentView: loading, empty and
 * error states are shown over that content, and a tap on an empty or error view calls
 * onRetryClick().
 */
public class BaseFragment2 extends BaseFragment {

    /**
     * Wraps the content view for the loading and empty states; onCreateView returns the result.
     */
    protected View wrapContentView(View contentView) {
        loadingHelper = EmptyViewHelper.create(contentView, new OnItemViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {
                view.setOnClickListener(v -> onRetryClick());
            }
        });
        if (loadingPending) {
            loadingHelper.showLoading();
        }
        return loadingHelper.stateLayout;
    }

    /** Set when loading starts in onCreateView, before the content is wrapped. */
    private boolean loadingPending;

    @Override
    public void showLoading() {
        if (loadingHelper == null && getView() == null) {
            loadingPending = true;
            return;
        }
        super.showLoading();
    }

    public void hideLoading() {
        showContent();
    }

    /**
     * Shows the empty view with message in its first text view.
     */
    public void showEmptyView(String message) {
        initLoadingHelper();
        loadingHelper.showEmpty();
        TextView textView = findTextView(loadingHelper.stateLayout.getEmptyView());
        if (textView != null) {
            textView.setText(message);
        }
    }

    protected void initTitleBar(@NonNull View view, @NonNull String title) {
        setupTitleBar(view, title);
    }

    protected void initToolbar(@NonNull View view, @NonNull String title) {
        setupTitleBar(view, title);
    }

    protected void launchActivity(Intent intent) {
        openIntent(intent);
    }

    protected void openActivity(Intent intent) {
        openIntent(intent);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
