/*
 * Named preference keys for search history, user mobile, a guide-whitelist flag and a notification
 * time, built on PrefsHelper. It also offers a generic string get and set by key.
 */
package com.quarovia.sdk.core.util;

import android.content.Context;

public class SettingsStore {

    /**
     * An empty stored value decodes to null, not "", because decodeBase64 returns null on empty
     * input.
     */
    public static String getSearchHistory(Context context) {
        // stored base64-encoded
        return AppUtils.decodeBase64(PrefsHelper.getStringPref("ipsmap_search_history", "", context));
    }

    public static void addSearchHistory(Context context, String history) {
        // Replaces the stored history rather than appending to it. An empty or null history
        // encodes to null, and putString with null removes the key.
        PrefsHelper.putStringPref("ipsmap_search_history", AppUtils.encodeBase64(history), context);
    }

    public static void clearSearchHistory(Context context) {
        PrefsHelper.putStringPref("ipsmap_search_history", "", context);
    }

    public static String getUserMobile(Context context) {
        return PrefsHelper.getStringPref("user_mobile", "", context);
    }

    public static int getHasGuideWhitelist(Context context) {
        return PrefsHelper.getIntPref("has_guide_whitelist", 0, context);
    }

    public static int getNotificationTime(Context context) {
        return PrefsHelper.getIntPref("NotificationTime", 0, context);
    }

    public static void setNotificationTime(Context context, int minute) {
        PrefsHelper.putIntPref("NotificationTime", minute, context);
    }

    public static String getPref(Context context, String key) {
        return PrefsHelper.getStringPref(key, "", context);
    }

    /**
     * The value comes before the key here, the reverse of PrefsHelper's order.
     */
    public static void setPref(Context context, String value, String key) {
        PrefsHelper.putStringPref(key, value, context);
    }
}
