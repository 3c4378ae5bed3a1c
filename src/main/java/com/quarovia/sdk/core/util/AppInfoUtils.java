package com.quarovia.sdk.core.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the host application.
 */
public class AppInfoUtils {

    /**
     * The application's label, or "" when it has none.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }
}
