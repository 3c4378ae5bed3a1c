/*
 * Builds date strings from the current device time in the default time zone: yyyy-MM-dd for day
 * values, a second-resolution stamp for the current moment, and it parses yyyy-MM-dd text back
 * into a Calendar. Each SimpleDateFormat is created inside its method call, so no formatter is
 * shared between callers or threads.
 */
package com.belvalin.android.mobilerenji.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * 自定义时间工具类
 */

public class DateUtil {

    public static String currentDateTime() {
        // HH is the 24-hour field, so 13:05 and 01:05 print as 13:05 and
        // 01:05.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String sevenDaysAgo() {
        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt = new DateTime();
        // Uses Joda-Time day arithmetic instead of Calendar; the result is the calendar day seven
        // days before today, formatted as yyyy-MM-dd.
        return dt.minusDays(7).toString(dtf);
    }

    public static String oneMonthAgo() {
        // Calendar.add on MONTH clamps the day when needed, so day 31 minus one month becomes the
        // last day of a shorter previous month rather than spilling into the next one.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String threeMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String sixMonthsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -6);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String oneYearAgo() {
        Calendar calendar = Calendar.getInstance();
        // Twelve months back equals one year back with the same clamping, so a leap-day start
        // lands on day 28.
        calendar.add(Calendar.MONTH, -12);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String oneMonthLater() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }


    /**
     * 解析字符串类型的日期表示为 Calendar
     * @param strDate 字符串类型的日期描述
     * @return Calendar
     */
    public static Calendar parseDate(String strDate) throws Exception{
            // SimpleDateFormat is lenient by default, so a month value of 13 rolls into the next
            // year instead of failing; text without a leading yyyy-MM-dd shape throws
            // ParseException to the caller.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(strDate);
            Calendar calendar = Calendar.getInstance();
            // The Calendar keeps the default zone of getInstance and is set to midnight of the
            // parsed day.
            calendar.setTime(date);
            return calendar;
    }
}
