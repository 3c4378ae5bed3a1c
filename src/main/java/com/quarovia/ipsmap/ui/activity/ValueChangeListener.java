/*
 * Adapts StateSelectorView's state callback into a call to
 * PositionUpdateListener.onPanelStateChanged for the stored owner.
 */
package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.ui.widget.StateSelectorView.StateListener;

/**
 * State listener that passes each new state value unchanged to PositionUpdateListener.onPanelStateChanged.
 */
final class ValueChangeListener implements StateListener {
    private final PositionUpdateListener  owner;

    private ValueChangeListener(PositionUpdateListener owner) {
        this.owner = owner;
    }

    /**
     * This is the only way to build one, as the constructor is private; each call returns a new
     * listener bound to the given owner.
     */
    public static StateListener create(PositionUpdateListener owner) {
        return new ValueChangeListener(owner);
    }

    @Override
    public void onStateChange(int state) {
        PositionUpdateListener.onPanelStateChanged(owner, state);
    }
}
