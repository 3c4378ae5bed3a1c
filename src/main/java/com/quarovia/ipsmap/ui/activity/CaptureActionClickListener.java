/*
 * Lets PositionUpdateListener's static shareMyLocation handler act as a View click callback by
 * binding it to one owner.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to PositionUpdateListener.shareMyLocation.
 */
final class CaptureActionClickListener implements View.OnClickListener {
    private final PositionUpdateListener  owner;

    private CaptureActionClickListener(PositionUpdateListener owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener holding the given owner; this is the only way to build one,
     * since the constructor is private.
     */
    public static View.OnClickListener create(PositionUpdateListener owner) {
        return new CaptureActionClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        PositionUpdateListener.shareMyLocation(owner, v);
    }
}
