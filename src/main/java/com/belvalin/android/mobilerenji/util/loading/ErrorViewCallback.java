package com.belvalin.android.mobilerenji.util.loading;

import android.view.View;

/**
 * Told about each empty or error view that LoadingHelper creates.
 */
public interface ErrorViewCallback {
    void onErrorViewCreated(View view);
}
