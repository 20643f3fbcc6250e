/*
 * Builds the driving-record header: the user's name, a year-month title, rest and work counts, and
 * a ViewPager of month pages from CalendarViewPageAdapter. A tap on a day is passed to DateChange
 * together with that day's status list, looked up in the bean's map. Selecting a page updates the
 * title, reports pageChange and resizes the pager to the chosen month's view height. The next and
 * previous buttons move one page from currentPosition, which onPageSelected keeps up to date.
 */
package com.mibetra.tms.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.mibetra.tms.R;
import com.mibetra.tms.adapter.delivery.CalendarViewPageAdapter;
import com.mibetra.tms.bean.delivery.CalendarBean;
import com.mibetra.tms.bean.delivery.CalendarDataBean;
import com.mibetra.tms.bean.delivery.DrivingBean;
import com.mibetra.tms.core.App;
import com.mibetra.tms.databinding.ItemDrivingRecordHeadBinding;
import com.mibetra.tms.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 行车记录头部日历
 **/
public class DrivingRecordHeard extends LinearLayout {

    private DateChange dateChange;
    private CalendarMonthView mCalendarMonthView;
    /**
     * Last height applied to the pager. It stays 0 until the posted measurement runs, and while it
     * is 0 onPageSelected only tracks the position.
     */
    private int itemHeight = 0;
    private ItemDrivingRecordHeadBinding bind;

    public interface DateChange {
        void clickDate(CalendarBean calendarBean, List<DrivingBean.ListBean.StatusBean> list);
        void pageChange(int year, int month);
    }

    public DrivingRecordHeard(Context context, CalendarDataBean bean) {
        super(context);
        init(bean);
    }

    private void init(CalendarDataBean bean) {
        bind = ItemDrivingRecordHeadBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.item_driving_record_head, this, false));
        TextPaint tp = bind.name.getPaint();
        // Fill plus a 2 px stroke makes the name text look bold.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//实心
        tp.setStrokeWidth(2);//轮廓

        bind.name.setText(App.get().getUserInfo().getUsername());
        bind.time.setText(bean.getCurrentYear() + "-" + bean.getCurrentMonth());
        CalendarViewPageAdapter calendarMonthAdapter = new CalendarViewPageAdapter(getContext(), bean);
        //下个月
        bind.next.setOnClickListener(v -> {
            bind.viewpager.setCurrentItem(currentPosition + 1);
        });
        //上个月
        bind.last.setOnClickListener(v -> {
            bind.viewpager.setCurrentItem(currentPosition - 1);
        });
        //日历点击回调
        calendarMonthAdapter.setOnClickListener(calendarBean -> {
            if (dateChange != null && calendarBean != null){
                // The key is year, month and day joined by hyphens with no zero padding, so the
                // map's keys must use the same form.
                String dateString = calendarBean.getYear() + "-" + calendarBean.getMonth() + "-" + calendarBean.getDay();
                List<DrivingBean.ListBean.StatusBean> list = bean.getMap().get(dateString);
                // A day with no entry is passed as an empty list, never null.
                dateChange.clickDate(calendarBean, list == null ? new ArrayList<>() : list);
            }
        });

        // Starts disabled; onPageSelected enables it on every page except the last.
        bind.next.setEnabled(false);
        //监听日历滑动，动态改当前标题
        bind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                bind.next.setEnabled(currentPosition != calendarMonthAdapter.getCount() - 1);
                // Turns the page index into a month from 1 to 12. For example, 13 gives 1 and 12
                // gives 0, which becomes 12. The loop below then finds the child page showing that
                // month.
                position = position % 12;
                if (position == 0) {
                    position = 12;
                }
                if (itemHeight != 0) {
                    // Only pages the pager currently holds as children are searched, and each is
                    // cast to CalendarMonthView.
                    for (int i = 0; i < bind.viewpager.getChildCount(); i++) {
                        CalendarMonthView child = (CalendarMonthView) bind.viewpager.getChildAt(i);
                        if (child.getCurrentMonth() == position) {
                            mCalendarMonthView = child;
                            bind.time.setText(child.getCurrentYear() + "-" + child.getCurrentMonth());
                            //当前滑动的日历
                            if (dateChange != null){
                                dateChange.pageChange(child.getCurrentYear(), child.getCurrentMonth());
                            }
                            // The pager is resized only when the new month needs a different
                            // height, such as a month with one grid row more.
                            if (itemHeight != child.getViewHeight()){
                                itemHeight = child.getViewHeight();
                                ViewGroup.LayoutParams layoutParams = bind.viewpager.getLayoutParams();
                                layoutParams.height = itemHeight;
                                bind.viewpager.setLayoutParams(layoutParams);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added before the adapter and the first page are set, but itemHeight is
        // still 0 then, so that first selection does no resizing.
        bind.viewpager.setAdapter(calendarMonthAdapter);
        currentPosition = CalendarUtils.getPageIndex();
        bind.viewpager.setCurrentItem(currentPosition);
        // Posted so it runs after the pager has created its pages. The first child's height
        // becomes the starting pager height.
        bind.viewpager.post(() ->{
            itemHeight = ((CalendarMonthView) bind.viewpager.getChildAt(0)).getViewHeight();
            ViewGroup.LayoutParams layoutParams = bind.viewpager.getLayoutParams();
            layoutParams.height = itemHeight;
            bind.viewpager.setLayoutParams(layoutParams);
        });

        addView(bind.getRoot());
    }

    public void setDateChange(DateChange dateChange) {
        this.dateChange = dateChange;
    }

    /**
     * Shared by the button handlers and onPageSelected.
     */
    private int currentPosition = 0;

    public void setDrivingCount(String restCount, String workCount) {
        // Null or empty counts are shown as "0".
        bind.restCount.setText(TextUtils.isEmpty(restCount) ? "0" : restCount);
        bind.workCount.setText(TextUtils.isEmpty(workCount) ? "0" : workCount);
    }

    //刷新日历样式
    public void notifyDataSetChanged() {
        // Null until a page has been selected after the first height was set; until then this does
        // nothing.
        if (mCalendarMonthView != null) {
            mCalendarMonthView.invalidate();
        }
    }
}
