package com.zendavia.xingfupl.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date conversions. Time stamps are Unix seconds.
 */
public class DateUtils {

    /**
     * Formats a time stamp in seconds with pattern, e.g. "1700000000" and "yyyy-MM-dd".
     */
    public static String StampToData(String stamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(stamp) * 1000));
    }

    /**
     * The time stamp in seconds of date read with pattern, e.g. "2024-2-1 00:00:01" with
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String dataToStamp(String date, String pattern) {
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
            return String.valueOf(parsed.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The current time formatted with pattern.
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Compares two dates read with pattern: 1 when date1 is before date2, 2 when they are equal,
     * 3 when date1 is after date2; a date that cannot be read throws ParseException.
     */
    public static int dateCompare(String date1, String date2, String pattern) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        long time1 = format.parse(date1).getTime();
        long time2 = format.parse(date2).getTime();
        if (time1 < time2) {
            return 1;
        }
        return time1 == time2 ? 2 : 3;
    }

    /**
     * Number of days in the month (1-based) of year.
     */
    public static int getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
