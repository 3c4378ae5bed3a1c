/*
 * Checks through the activity manager whether any running process has a name exactly equal to the
 * given package name.
 */
package com.belvalin.android.mobilerenji.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 应用进程状态
 */
public class AppUtils {

    /**
     * Whether a process of the package is running.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity manager and no process list both give false, so "not running" also covers
        // "could not be asked".
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matching is exact, so a process whose name only starts with the package name, such
            // as one with a ':' suffix, does not count.
            if (process.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }
}
