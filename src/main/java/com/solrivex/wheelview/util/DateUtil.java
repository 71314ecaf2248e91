package com.solrivex.wheelview.util;

import java.util.Calendar;

/**
 * Date helpers for the time wheel; all values are epoch millis in the device's time zone.
 */
public class DateUtil {

    /**
     * Today at 00:00:00.000.
     */
    public static long getCurrentDayMS() {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY, not HOUR, so afternoon times also go back to midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * baseMs moved by offset units of the Calendar field (e.g. Calendar.YEAR = 1).
     */
    public static long getDateOff(long baseMs, int field, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(baseMs);
        // add carries into higher fields and clamps the day: January 31 plus one MONTH gives the
        // last day of February.
        calendar.add(field, offset);
        return calendar.getTimeInMillis();
    }
}
