/*
 * Tells whether this app, a home screen app or the lock screen is currently in front. The first
 * two checks reduce to a list of package names and share one scan of running processes, which
 * looks for a process with foreground importance that holds any of those packages. The home list
 * is built from every activity that answers the main home intent. The lock screen check asks the
 * keyguard service directly.
 */
package com.belvalin.android.mobilerenji.util;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 前后台判断：本应用、桌面或锁屏是否在前台
 */
public class ForegroundUtils {

    public static boolean isOwnAppOnTop(Context context) {
        // singletonList gives an immutable one-entry list holding only this app's package.
        return isForeground(context, java.util.Collections.singletonList(context.getPackageName()));
    }

    public static boolean isHomeOnTop(Context context) {
        return isForeground(context, getHomePackages(context));
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    private static List<String> getHomePackages(Context context) {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Every app able to handle the home intent is listed, so with several launchers installed,
        // any of them in front counts as home.
        List<ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : infos) {
            names.add(info.activityInfo.packageName);
        }
        return names;
    }

    /**
     * Whether a process of one of the packages runs with foreground importance.
     */
    private static boolean isForeground(Context context, List<String> packages) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // Without an activity manager or a process list the answer is false.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // pkgList is checked rather than processName, so a process shared by several packages
            // matches any of them, and a process with no package list is skipped.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (packages.contains(pkg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
