package com.belvalin.android.mobilerenji.util.loading;

import android.view.View;

/**
 * Told about each empty or error view that EmptyViewHelper creates, e.g. to make a tap on it retry
 * the load. Callers override it under one of three names; each hands on to the next, so whichever
 * one is overridden is reached.
 */
public abstract class OnItemViewCreatedListener {

    public void onViewCreated(View view) {
        onItemViewCreated(view);
    }

    public void onItemViewCreated(View view) {
        onCreated(view);
    }

    public void onCreated(View view) {
    }
}
