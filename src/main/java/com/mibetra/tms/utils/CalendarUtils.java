/*
 * Calendar helpers for the trip record pages: the grid cells of a month, the pager index of the
 * current month, and the formatted first and last instants of a month. Months enter and leave as
 * 1..12 and are shifted to Calendar's 0-based month internally. startWeek and startYear come from
 * CalendarDataBean.
 */
package com.mibetra.tms.utils;

import com.mibetra.tms.bean.delivery.CalendarBean;
import com.mibetra.tms.bean.delivery.CalendarDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 出车记录日历工具。月份均为 1..12。
 */
public class CalendarUtils {

    /**
     * 某月的日历格子：先按 startWeek 补足 1 号之前的空格（day 为 0），再依次是 1 号到月末
     */
    public static List<CalendarBean> getCurrentList(int year, int month, CalendarDataBean bean) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes all fields first, so only the given year, month and day 1 are set.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // 0 为周日，与日历表头 (startWeek + 列) % 7 的取值一致
        int firstWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // The wrapped modulo keeps the result in 0..6. For example, a month starting on Wednesday
        // (3) with startWeek 1 gives 2 blanks, and with startWeek 5 gives (-2 % 7 + 7) % 7 = 5.
        int blank = ((firstWeek - bean.getStartWeek()) % 7 + 7) % 7;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<CalendarBean> list = new ArrayList<>();
        for (int i = 0; i < blank; i++) {
            list.add(new CalendarBean(year, month, 0));
        }
        for (int day = 1; day <= days; day++) {
            list.add(new CalendarBean(year, month, day));
        }
        return list;
    }

    /**
     * 本月所在页的下标。第 p 页是起始年份后第 p / 12 年的第 p % 12 月（余 0 为上一年 12 月），
     * 所以本月为 (今年 - 起始年份) * 12 + 本月
     */
    public static int getPageIndex() {
        Calendar now = Calendar.getInstance();
        int startYear = new CalendarDataBean().getStartYear();
        // Example: in the start year itself, March gives 0 * 12 + 2 + 1 = 3.
        return (now.get(Calendar.YEAR) - startYear) * 12 + now.get(Calendar.MONTH) + 1;
    }

    /**
     * 该月第一天 00:00:00
     */
    public static String getTodayStartTime(String pattern, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 该月最后一天 23:59:59
     */
    public static String getTodayEndTime(String pattern, int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is set first so getActualMaximum reads this month's length; the next set then
        // moves to that last day and keeps 23:59:59.
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
