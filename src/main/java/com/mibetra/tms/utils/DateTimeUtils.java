/*
 * Converts between server date strings, display strings, millisecond times and year, month and day
 * numbers. Every day-based getter goes through parseDay, which falls back to today and clears the
 * time of day, so those getters do not throw on bad input. Formats are created per call with
 * Locale.CHINA and the default time zone.
 */
package com.mibetra.tms.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。服务端时间为 "yyyy-MM-dd HH:mm:ss"，日期为 "yyyy-MM-dd"。
 */
public class DateTimeUtils {

    private static final String PATTERN_SERVER = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_SHOW = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_DAY = "yyyy-MM-dd";

    /**
     * 服务端时间转为显示用的 "yyyy-MM-dd HH:mm"（去掉秒）；无法解析时原样返回，null 返回 ""
     */
    public static String dateToTime(String serverDate) {
        if (serverDate == null) {
            return "";
        }
        try {
            // Parsing with the minute pattern reads only up to the minutes and ignores the rest,
            // so an input ending in "08:30:45" becomes "08:30".
            Date date = new SimpleDateFormat(PATTERN_SHOW, Locale.CHINA).parse(serverDate);
            return new SimpleDateFormat(PATTERN_SHOW, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return serverDate;
        }
    }

    /**
     * "yyyy-MM-dd"（月、日可不补零）转为当天 0 点的毫秒数
     */
    public static long dayTotime(String day) {
        // The result is midnight in the device's default time zone, so it depends on that zone.
        return parseDay(day).getTimeInMillis();
    }

    /**
     * 今天，"yyyy-MM-dd"
     */
    public static String getCurrentDate2() {
        return new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).format(new Date());
    }

    /**
     * 按日期分目录用，"yyyyMMdd"
     */
    public static String getCurrentDate3(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(timeMillis));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getTimeStringYear(String day) {
        return parseDay(day).get(Calendar.YEAR);
    }

    /**
     * 月份 1..12
     */
    public static int getTimeStringMonth(String day) {
        // Calendar months are 0-based, hence the + 1.
        return parseDay(day).get(Calendar.MONTH) + 1;
    }

    public static int getTimeStringDay(String day) {
        return parseDay(day).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 毫秒数转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String timeTodate(long timeMillis) {
        return new SimpleDateFormat(PATTERN_SERVER, Locale.CHINA).format(new Date(timeMillis));
    }

    /**
     * 解析 "yyyy-MM-dd"；空串或无法解析时取今天（如账单筛选首次打开时传入的 ""）
     */
    private static Calendar parseDay(String day) {
        Calendar calendar = Calendar.getInstance();
        // A null day skips parsing and keeps today as well.
        if (day != null) {
            try {
                calendar.setTime(new SimpleDateFormat(PATTERN_DAY, Locale.CHINA).parse(day));
            } catch (ParseException e) {
                // 保持今天
            }
        }
        // Clearing all four time fields makes the result exactly the start of the day, which
        // dayTotime relies on.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
