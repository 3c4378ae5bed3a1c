/*
 * Static date helpers: a whole-minute difference, adding days, and formatting as time or date in
 * the default locale and time zone.
 */
package com.quarovia.sdk.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static int minutesBetween(Date d1, Date d2) {
        // Computes d1 minus d2, truncated toward zero, so 90 seconds gives 1 and -90 seconds gives
        // -1.
        long mins = (d1.getTime() - d2.getTime()) / 60000;
        return (int)mins;
    }

    public static Date addDays(Date d, int days) {
        return new Date(d.getTime() + (86400000L * days));
    }

    public static String formatTime(Date d) {
        return new SimpleDateFormat("HH:mm:ss").format(d);
    }

    public static String formatDate(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }
}
