/*
 * Lets IpsMapActivity's static onViewClick handler act as a View click callback by pairing it with
 * one activity.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to IpsMapActivity.onViewClick.
 */
final class IpsMapClickListener implements View.OnClickListener {
    private final IpsMapActivity  activity;

    private IpsMapClickListener(IpsMapActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener; the constructor is private.
     */
    public static View.OnClickListener create(IpsMapActivity activity) {
        return new IpsMapClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        IpsMapActivity.onViewClick(activity, v);
    }
}
