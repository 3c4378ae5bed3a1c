/*
 * Handles taps on the panel's stair option. It first marks the stair as selected in
 * NavPreBottomDialog, then forwards the tap to the caller's TransportClickListener.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class StairClickListener implements View.OnClickListener {

    private final NavPreBottomDialog panel;
    private final NavPreBottomDialog.TransportClickListener listener;

    private StairClickListener(NavPreBottomDialog panel,
                               NavPreBottomDialog.TransportClickListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog panel, NavPreBottomDialog.TransportClickListener listener) {
        return new StairClickListener(panel, listener);
    }

    @Override
    public void onClick(View v) {
        // The highlight is updated before the callback runs, so onStairClick sees the stair
        // already shown as chosen and can override it.
        panel.setTransportMode(9);
        listener.onStairClick();
    }

}
