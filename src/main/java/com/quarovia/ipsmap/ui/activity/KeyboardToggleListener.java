/*
 * Bridges a keyboard visibility watcher to one search activity; the activity is fixed when the
 * listener is built, and every later visibility callback reuses it.
 */
package com.quarovia.ipsmap.ui.activity;

import com.quarovia.ipsmap.utils.keyboard.KeyboardVisibilityWatcher;

/**
 * Passes each keyboard open/close change unchanged to IpsSearchActivity.showHistory.
 */
final class KeyboardToggleListener implements KeyboardVisibilityWatcher.OnVisibilityChangedListener {
    private final IpsSearchActivity activity;

    /**
     * Private, so create is the only way to build one, and it returns the object typed as the
     * watcher's listener interface.
     */
    private KeyboardToggleListener(IpsSearchActivity activity) {
        this.activity = activity;
    }

    public static KeyboardVisibilityWatcher.OnVisibilityChangedListener create(IpsSearchActivity activity) {
        return new KeyboardToggleListener(activity);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        IpsSearchActivity.showHistory(activity, visible);
    }
}
