/*
 * Click handler for the panel's target row. It forwards each tap to
 * StartTargetListener.onTargetClick and changes nothing in the panel itself.
 */
package com.quarovia.ipsmap.ui.widget;

import android.view.View;

final class TargetClickListener implements View.OnClickListener {

    private final NavPreBottomDialog.StartTargetListener listener;

    private TargetClickListener(NavPreBottomDialog.StartTargetListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(NavPreBottomDialog.StartTargetListener listener) {
        return new TargetClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        // The target texts stay as they are here; the callback must call setTargetPoint or
        // setTargetBuilding to show a new choice.
        listener.onTargetClick();
    }

}
