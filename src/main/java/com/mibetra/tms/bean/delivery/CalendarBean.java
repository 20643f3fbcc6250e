/*
 * Holds one calendar cell's year, month and day, and formats them as the key for that day's
 * records.
 */
package com.mibetra.tms.bean.delivery;

/**
 * 日历中的一格。day 为 0 表示占位的空格。
 */
public class CalendarBean {
    private int year;
    private int month;
    private int day;

    /**
     * month 为 1..12
     */
    public CalendarBean(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * 不补零的 "年-月-日"，与出车记录状态表的键一致，如 2021-3-5
     */
    public String getTimeString() {
        // Plain concatenation adds no padding: (2021, 12, 25) gives 2021-12-25, and a placeholder
        // (2021, 3, 0) gives 2021-3-0, which matches no real day.
        return year + "-" + month + "-" + day;
    }
}
