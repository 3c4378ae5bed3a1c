/*
 * Click handler bound to the panel's navigation button. It holds no state and forwards each tap to
 * NavActionListener.onNavigate.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class NavigateClickListener implements View.OnClickListener {

    private final NavPreBottomDialog.NavActionListener listener;

    private NavigateClickListener(NavPreBottomDialog.NavActionListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog.NavActionListener listener) {
        return new NavigateClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // While setNavigationEnabled(false) is in effect, taps on the disabled button do not
        // trigger this.
        listener.onNavigate();
    }

}
