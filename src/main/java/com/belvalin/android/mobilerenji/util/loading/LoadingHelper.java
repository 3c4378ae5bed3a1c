package com.belvalin.android.mobilerenji.util.loading;

import android.view.View;

/**
 * Makes an EmptyViewHelper for a view, with an ErrorViewCallback in place of the listener.
 */
public class LoadingHelper {

    public static EmptyViewHelper create(View contentView, final ErrorViewCallback callback) {
        return EmptyViewHelper.create(contentView, new OnItemViewCreatedListener() {
            @Override
            public void onViewCreated(View view) {
                callback.onErrorViewCreated(view);
            }
        });
    }
}
