package com.quarovia.ipsmap.utils.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when the soft keyboard of an activity opens or closes: the keyboard counts as
 * open while the visible part of the window is more than a quarter shorter than the root view.
 */
public class KeyboardVisibilityWatcher {

    public static WatcherRegistration register(Activity activity, final OnVisibilityChangedListener listener) {
        final View root = activity.findViewById(android.R.id.content);
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean open = false;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getRootView().getHeight();
                boolean nowOpen = height > 0 && height - visible.height() > height / 4;
                if (nowOpen != open) {
                    open = nowOpen;
                    listener.onVisibilityChanged(open);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new WatcherRegistration() {
            @Override
            public void unregister() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(boolean visible);
    }
}
