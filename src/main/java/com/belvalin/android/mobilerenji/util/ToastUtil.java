package com.belvalin.android.mobilerenji.util;

import android.support.annotation.NonNull;
import android.widget.Toast;

import com.belvalin.android.mobilerenji.AppApplication;

/**
 * 复用的 Toast 工具类，避免长时间等待
 */

public class ToastUtil {

    private static Toast toast = null;

    public static void showShort (@NonNull CharSequence msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    public static void show (@NonNull CharSequence msg) {
        showShort(msg);
    }

    public static void showLong (@NonNull CharSequence msg) {
        showToast(msg, Toast.LENGTH_LONG);
    }

    private static void showToast (@NonNull CharSequence msg, @NonNull int duration) {
        // The previous toast is cancelled so a new message replaces it instead of queueing behind
        // it.
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so the static field never holds an Activity.
        toast = Toast.makeText(AppApplication.getInstance().getApplicationContext(), msg, duration);
        toast.show();
    }
}
