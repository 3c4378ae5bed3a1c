package com.belvalin.android.mobilerenji.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small flags kept in the app's shared preferences file.
 */
public class PrefsHelper {

    private static final String PREFS_NAME = "renji_shared_preferences";
    private static final String KEY_HAS_BOOKED_APPOINTMENT = "key_sp_has_booked_appointment";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Set after a booking succeeds and cleared once the booking list has been shown again.
     */
    public static void setHasBookedAppointment(Context context, boolean booked) {
        prefs(context).edit().putBoolean(KEY_HAS_BOOKED_APPOINTMENT, booked).apply();
    }

    public static boolean hasBookedAppointment(Context context) {
        return prefs(context).getBoolean(KEY_HAS_BOOKED_APPOINTMENT, false);
    }
}
