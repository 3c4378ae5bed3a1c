/*
 * Returns the current local time as a 17-digit string down to milliseconds, year first, so the
 * values sort in time order.
 */
package com.belvalin.android.mobilerenji.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {
    public static String formatNow() {

        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        return sdf.format(date);
    }


}
