/*
 * Handles taps on the panel's elevator option. It first marks the elevator as selected in
 * NavPreBottomDialog, then forwards the tap to the caller's TransportClickListener.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class ElevatorClickListener implements View.OnClickListener {

    private final NavPreBottomDialog panel;
    private final NavPreBottomDialog.TransportClickListener listener;

    private ElevatorClickListener(NavPreBottomDialog panel,
                                  NavPreBottomDialog.TransportClickListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog panel, NavPreBottomDialog.TransportClickListener listener) {
        return new ElevatorClickListener(panel, listener);
    }

    @Override
    public void onClick(View v) {
        // The highlight is updated before the callback runs, so onElevatorClick already sees the
        // elevator shown as chosen and may call setTransportMode again to override it.
        panel.setTransportMode(6);
        listener.onElevatorClick();
    }

}
