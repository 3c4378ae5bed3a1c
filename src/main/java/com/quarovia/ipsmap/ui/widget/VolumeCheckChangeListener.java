/*
 * Checkbox listener that passes each checked-state change straight to a
 * NavBottomPopup.VolumeListener.
 */
package com.quarovia.ipsmap.ui.widget;

import android.widget.CompoundButton;

/**
 * 声音开关监听
 *
 */


/**
 * className:VolumeCheckChangeListener
 */
final class VolumeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final NavBottomPopup.VolumeListener volumeListener;

    private VolumeCheckChangeListener(NavBottomPopup.VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public static CompoundButton.OnCheckedChangeListener create(NavBottomPopup.VolumeListener listener) {
        return new VolumeCheckChangeListener(listener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on user taps and also on programmatic setChecked changes, such as the reset to
        // checked in NavBottomPopup.dismiss. The listener given to create must be non-null.
        volumeListener.onVolumeChanged(isChecked);
    }
}
