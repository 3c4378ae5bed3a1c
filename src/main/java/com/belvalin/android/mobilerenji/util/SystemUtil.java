package com.belvalin.android.mobilerenji.util;

import android.content.Context;
import android.os.Build;

/**
 * 系统信息
 */
public class SystemUtil {

    /**
     * Maker, model and Android version, e.g. "Xiaomi MI 9,Android 10".
     */
    public static String getSystemInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + ",Android " + Build.VERSION.RELEASE;
    }
}
