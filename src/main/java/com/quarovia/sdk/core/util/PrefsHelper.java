/*
 * Thin static wrapper over the app's default SharedPreferences. It reads strings and ints with
 * caller defaults and writes them back one key at a time.
 */
package com.quarovia.sdk.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static SharedPreferences getPrefs(Context context) {
        // Every call looks the preferences up again from the given context.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPref(String key, String defaultValue, Context context) {
        return getPrefs(context).getString(key, defaultValue);
    }

    public static int getIntPref(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static void putStringPref(String key, String value, Context context) {
        // apply() writes to disk asynchronously but updates memory at once, so a read right after
        // sees the new value.
        getEditor(context).putString(key, value).apply();
    }

    public static void putIntPref(String key, int value, Context context) {
        getEditor(context).putInt(key, value).apply();
    }
}
