package com.belvalin.android.mobilerenji.data.local.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.belvalin.android.mobilerenji.data.entity.LoginTokenEntity;
import com.belvalin.android.mobilerenji.data.local.prefs.PrefsHelper;

import java.util.Calendar;

/**
 * Keeps the session state that outlives the process: the login token and logged-in flag, the
 * unread-message flag, the news refresh time, the selected campus channel (B, D or X) and the
 * department load time. Everything lives in the app's shared preferences file.
 */
public class AnalyticsTracker {

    private static final String PREFS_NAME = "renji_shared_preferences";

    private static final String KEY_LOGIN_TOKEN = "key_sp_login_token";
    private static final String KEY_LOGGED_IN = "key_sp_logged_in";
    private static final String KEY_NEW_MESSAGE = "key_sp_has_new_message";
    private static final String KEY_NEWS_REFRESHED_AT = "key_sp_news_refreshed_at";
    private static final String KEY_CHANNEL = "key_sp_hospital_channel";
    private static final String KEY_DEPTS_LOADED_AT = "key_sp_departments_loaded_at";

    /**
     * The campus used until the user picks another one: 东院.
     */
    private static final String DEFAULT_CHANNEL = "D";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the token as JSON, or removes it when null. The logged-in flag follows the token.
     */
    public static void onLoginTokenChanged(Context context, LoginTokenEntity loginToken) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (loginToken != null) {
            editor.putString(KEY_LOGIN_TOKEN, new Gson().toJson(loginToken));
            editor.putBoolean(KEY_LOGGED_IN, true);
        } else {
            editor.remove(KEY_LOGIN_TOKEN);
            editor.putBoolean(KEY_LOGGED_IN, false);
        }
        editor.commit();
    }

    /**
     * The token stored by onLoginTokenChanged, or null when there is none.
     */
    public static LoginTokenEntity getLoginToken(Context context) {
        String json = prefs(context).getString(KEY_LOGIN_TOKEN, null);
        return json == null ? null : new Gson().fromJson(json, LoginTokenEntity.class);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(Context context, boolean loggedIn) {
        prefs(context).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    /**
     * Same flag as setLoggedIn; false after the account is logged out or deleted.
     */
    public static void setEnabled(Context context, boolean enabled) {
        setLoggedIn(context, enabled);
    }

    public static void setHasNewMessage(Context context, boolean hasNewMessage) {
        prefs(context).edit().putBoolean(KEY_NEW_MESSAGE, hasNewMessage).apply();
    }

    public static boolean hasUnreadMessage(Context context) {
        return prefs(context).getBoolean(KEY_NEW_MESSAGE, false);
    }

    /**
     * News are fetched again when they were never fetched or last fetched on another day.
     */
    public static boolean isNewsRefreshNeeded(Context context) {
        long refreshedAt = prefs(context).getLong(KEY_NEWS_REFRESHED_AT, 0L);
        if (refreshedAt == 0L) {
            return true;
        }
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(refreshedAt);
        Calendar now = Calendar.getInstance();
        return last.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                || last.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR);
    }

    public static void markNewsRefreshed(Context context) {
        prefs(context).edit().putLong(KEY_NEWS_REFRESHED_AT, System.currentTimeMillis()).apply();
    }

    /**
     * Remembers the campus channel picked in the hospital filter ("B", "D" or "X").
     */
    public static void track(Context context, String channel) {
        prefs(context).edit().putString(KEY_CHANNEL, channel).apply();
    }

    /**
     * The campus channel last passed to track; never null.
     */
    public static String getChannel(Context context) {
        String channel = prefs(context).getString(KEY_CHANNEL, DEFAULT_CHANNEL);
        return channel == null ? DEFAULT_CHANNEL : channel;
    }

    public static void trackDepartmentsLoaded(Context context) {
        prefs(context).edit().putLong(KEY_DEPTS_LOADED_AT, System.currentTimeMillis()).apply();
    }

    public static void recordAppointment(Context context, boolean booked) {
        PrefsHelper.setHasBookedAppointment(context, booked);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
