/*
 * Stand-in for the maker's utility library (com.xxlib): calendar days of times in ms.
 */
package com.xxlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {
    private DateUtils() { }

    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }

    public static boolean isSameYear(long a, long b) {
        return calendar(a).get(Calendar.YEAR) == calendar(b).get(Calendar.YEAR);
    }

    public static boolean isSameDay(long a, long b) {
        return isSameYear(a, b) && calendar(a).get(Calendar.DAY_OF_YEAR) == calendar(b).get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(long time) {
        Calendar yesterday = calendar(ServerTime.now());
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(time, yesterday.getTimeInMillis());
    }

    /** "HH:mm". */
    public static String formatHourMinute(long time) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(new Date(time));
    }
}
