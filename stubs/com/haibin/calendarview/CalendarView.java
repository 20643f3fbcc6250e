// Stand-in for CalendarView (com.haibin.calendarview): a week bar over one month grid drawn by the MonthView class named in app:month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Weeks start on Sunday; the shown month changes by the scroll calls or by tapping a day of another month. */
public class CalendarView extends LinearLayout {

    private final MonthView monthView;
    private int year;
    /** 1..12 */
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout weekBar = new LinearLayout(context);
        // Sunday is always the first column here; the library's app:week_start_with attribute can
        // also start weeks on Monday or Saturday, with Sunday as its default.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setTextColor(0xFF666666);
            label.setTextSize(12);
            label.setGravity(Gravity.CENTER);
            label.setPadding(0, 20, 0, 20);
            weekBar.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar);
        String monthViewClass = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) monthViewClass = attrs.getAttributeValue(i);
        }
        try {
            monthView = (MonthView) Class.forName(monthViewClass).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("CalendarView needs app:month_view naming a MonthView class, got " + monthViewClass, e);
        }
        monthView.mCalendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        year = today.get(java.util.Calendar.YEAR);
        month = today.get(java.util.Calendar.MONTH) + 1;
        selected = day(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Marks days: each key is a day's toString (yyyyMMdd), its value carries the scheme and scheme list. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        selected = day(selected.getYear(), selected.getMonth(), selected.getDay());
        monthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    /**
     * smoothScroll is ignored and the month switches at once; in the library, true animates the
     * page change.
     */
    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month % 12 + 1, 0);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, 0);
    }

    public void scrollToCalendar(int year, int month, int day) {
        showMonth(year, month, day);
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    /** Shows the month and selects the day; day 0 picks today in the current month, else the 1st. */
    private void showMonth(int year, int month, int day) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        java.util.Calendar today = java.util.Calendar.getInstance();
        if (day == 0) {
            boolean thisMonth = today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month;
            day = thisMonth ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1;
        }
        if (changed) {
            monthView.requestLayout();
            if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
        }
        select(day(year, month, day), false);
    }

    void select(Calendar day, boolean isClick) {
        if (day.getYear() != year || day.getMonth() != month) {
            showMonth(day.getYear(), day.getMonth(), day.getDay());
            return;
        }
        selected = day;
        monthView.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, isClick);
    }

    /** The grid of the shown month: whole weeks from the Sunday before the 1st to the Saturday after the last day. */
    List<Calendar> monthDays() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int lead = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int cells = (lead + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        List<Calendar> days = new ArrayList<>(cells);
        for (int i = 0; i < cells; i++) {
            days.add(day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH)));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        Calendar marked = schemes.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            if (marked.getSchemes() != null) for (Calendar.Scheme scheme : marked.getSchemes()) calendar.addScheme(scheme);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        calendar.currentDay = today.get(java.util.Calendar.YEAR) == year && today.get(java.util.Calendar.MONTH) + 1 == month
                && today.get(java.util.Calendar.DAY_OF_MONTH) == day;
        calendar.currentMonth = year == this.year && month == this.month;
        return calendar;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls onCalendarOutOfRange, as it keeps no date range; the library calls
         * it when a chosen day lies outside the range set on the view, such as its minimum and
         * maximum years.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
