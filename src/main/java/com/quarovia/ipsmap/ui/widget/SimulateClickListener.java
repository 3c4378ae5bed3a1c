/*
 * Click handler bound to the panel's simulation view. It holds no state and forwards each tap to
 * NavActionListener.onSimulate.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class SimulateClickListener implements View.OnClickListener {

    private final NavPreBottomDialog.NavActionListener listener;

    private SimulateClickListener(NavPreBottomDialog.NavActionListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog.NavActionListener listener) {
        return new SimulateClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // The panel's code never disables this view, so taps arrive whenever the panel is showing.
        listener.onSimulate();
    }

}
