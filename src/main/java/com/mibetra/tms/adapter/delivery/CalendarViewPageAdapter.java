/*
 * Pages a ViewPager through months, building a new CalendarMonthView for each page from the shared
 * CalendarDataBean and the click listener. The page count is CalendarUtils.getPageIndex() plus
 * one. Each position maps to a year offset from the bean's start year and to a month from 1 to 12.
 */
package com.mibetra.tms.adapter.delivery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mibetra.tms.bean.delivery.CalendarBean;
import com.mibetra.tms.bean.delivery.CalendarDataBean;
import com.mibetra.tms.utils.CalendarUtils;
import com.mibetra.tms.widget.CalendarMonthView;

/**
 * 日历view pager adapter
 */
@Deprecated
public class CalendarViewPageAdapter extends PagerAdapter {

    private CalendarDataBean bean;

    private onClickListener onClickListener;
    int pageSize;
    int currentYear;
    int currentMonth;

    public CalendarViewPageAdapter(Context context, CalendarDataBean data) {
        this.bean = data;
        currentYear = data.getCurrentYear();
        pageSize = CalendarUtils.getPageIndex() + 1;
        currentMonth = data.getCurrentMonth();
    }

    @Override
    public int getCount() {
        return pageSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalendarMonthView monthView = new CalendarMonthView(container.getContext());
        // Multiples of 12 become December of the previous year. Position 25 gives month 1 and
        // offset 2, which is January of startYear+2. Position 24 gives month 0 and offset 2, which
        // becomes December of startYear+1.
        int month = position % 12;
        int year = position / 12;

        // Every page that is built overwrites these fields, so they hold the most recently built
        // page, which ViewPager may build ahead of the visible one.
        currentYear = year;
        if (month == 0) {
            currentMonth = 12;
            currentYear = year - 1;
        } else {
            currentMonth = month;
        }

        monthView.setData(bean, bean.getStartYear() + currentYear, currentMonth, onClickListener);
        container.addView(monthView);
        return monthView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    public interface onClickListener {

        void onClick(CalendarBean bean);
    }

    /**
     * Pages built before this call were given the earlier listener value.
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
