/*
 * Handles taps on the panel's escalator option. It first marks the escalator as selected in
 * NavPreBottomDialog, then forwards the tap to the caller's TransportClickListener.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class EscalatorClickListener implements View.OnClickListener {

    private final NavPreBottomDialog panel;
    private final NavPreBottomDialog.TransportClickListener listener;

    private EscalatorClickListener(NavPreBottomDialog panel,
                                   NavPreBottomDialog.TransportClickListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog panel, NavPreBottomDialog.TransportClickListener listener) {
        return new EscalatorClickListener(panel, listener);
    }

    @Override
    public void onClick(View v) {
        // The highlight is updated before the callback runs, so onEscalatorClick already sees the
        // escalator shown as chosen and may call setTransportMode again to override it.
        panel.setTransportMode(7);
        listener.onEscalatorClick();
    }

}
