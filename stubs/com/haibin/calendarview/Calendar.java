// Stand-in for CalendarView (com.haibin.calendarview): one day of the month grid, with its scheme marks.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Calendar {

    private int year;
    /** 1..12 */
    private int month;
    private int day;
    private String scheme;
    private List<Scheme> schemes;
    boolean currentDay;
    boolean currentMonth;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Null until a scheme is added. */
    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void addScheme(Scheme item) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(item);
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** True when the day belongs to the month the view shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** yyyyMMdd, the key of CalendarView.setSchemeDate. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }

    public static final class Scheme {
        private Object obj;

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
