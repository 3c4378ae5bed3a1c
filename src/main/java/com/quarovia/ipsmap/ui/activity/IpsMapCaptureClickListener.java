/*
 * Lets PositionUpdateListener's static routeFromMyLocation handler act as a View click callback by
 * binding it to one owner.
 */
package com.quarovia.ipsmap.ui.activity;

import android.view.View;

/**
 * Click listener that forwards every click, with its view, to PositionUpdateListener.routeFromMyLocation.
 */
final class IpsMapCaptureClickListener implements View.OnClickListener {
    private final PositionUpdateListener  owner;

    private IpsMapCaptureClickListener(PositionUpdateListener owner) {
        this.owner = owner;
    }

    /**
     * Each call returns a new listener holding the given owner; the constructor is private, so
     * this factory is the only way to get one.
     */
    public static View.OnClickListener create(PositionUpdateListener owner) {
        return new IpsMapCaptureClickListener(owner);
    }

    @Override
    public void onClick(View v) {
        PositionUpdateListener.routeFromMyLocation(owner, v);
    }
}
