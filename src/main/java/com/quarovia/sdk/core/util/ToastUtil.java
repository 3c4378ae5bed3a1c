/*
 * Shows short or long toasts from a resource id or a text through SdkManager.context, keeping the
 * last toast in a static field.
 */
package com.quarovia.sdk.core.util;

import android.widget.Toast;

import com.quarovia.sdk.core.SdkManager;

public class ToastUtil {

    private static Toast lastToast;

    public static void showShort(int resId) {
        // Cancelling the previous toast first means a new message replaces one still on screen
        // instead of queueing behind it.
        if (lastToast != null) lastToast.cancel();
        lastToast = Toast.makeText(SdkManager.context, resId, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void showShort(String text) {
        if (lastToast != null) lastToast.cancel();
        lastToast = Toast.makeText(SdkManager.context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void showLong(int resId) {
        if (lastToast != null) lastToast.cancel();
        lastToast = Toast.makeText(SdkManager.context, resId, Toast.LENGTH_LONG);
        lastToast.show();
    }

    public static void showLong(String text) {
        if (lastToast != null) lastToast.cancel();
        lastToast = Toast.makeText(SdkManager.context, text, Toast.LENGTH_LONG);
        lastToast.show();
    }

}
