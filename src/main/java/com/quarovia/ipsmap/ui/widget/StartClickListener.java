/*
 * Click handler for the panel's start row. It forwards each tap to
 * StartTargetListener.onStartClick and changes nothing in the panel itself.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class StartClickListener implements View.OnClickListener {

    private final NavPreBottomDialog.StartTargetListener listener;

    private StartClickListener(NavPreBottomDialog.StartTargetListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog.StartTargetListener listener) {
        return new StartClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // The start text stays as it is here; the callback must call setStartName or setStartPoint
        // to show a new choice.
        listener.onStartClick();
    }
}
