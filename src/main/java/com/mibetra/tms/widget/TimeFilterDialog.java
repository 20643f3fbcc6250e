/*
 * Shows a date-range picker docked at the bottom of the screen, where one set of year, month and
 * day wheels edits either the start or the end date. The user picks which one by tapping its
 * label. The two starting strings are parsed through DateTimeUtils when the dialog is created. The
 * wheels draw from label lists that are rebuilt when the year or month changes, and each wheel
 * change rewrites the active label as zero-padded year-month-day text. Confirm reads both labels
 * back, rejects an end earlier than the start and passes the two strings to the registered
 * callback; cancel calls the callback's negative method.
 */
package com.mibetra.tms.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.mibetra.tms.R;
import com.mibetra.tms.utils.DateTimeUtils;
import com.mibetra.tms.utils.DensityUtil;
import com.mibetra.tms.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeFilterDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView order_filter_cancel, order_filter_sure, filter_day_stime, filter_day_etime;
    private WheelView filter_day_by_year_picker, filter_day_by_month_picker, filter_day_by_day_picker;
    private LinearLayout filter_day_layout;
    /**
     * Start and end strings given by the caller; they are only parsed once onCreate runs initData,
     * and are never updated afterwards.
     */
    private String sTime;
    private String eTime;
    /**
     * Current numeric selection for each side; the wheel listeners keep these in step with the
     * wheels so that switching sides can restore a position by label lookup.
     */
    private int s_year, s_month, s_day, e_year, e_month, e_day;
    /**
     * Wheel labels are numbers followed by a one-character suffix, and every parse below strips
     * the last character with substring(0, length - 1) before Integer.valueOf.
     */
    List<String> s_year_list = null;
    List<String> s_month_list = null;
    List<String> s_day_list = null;
    List<String> e_year_list = null;
    List<String> e_month_list = null;
    List<String> e_day_list = null;
    /**
     * Chooses which side the shared wheels edit: 0 means the start date, any other value means the
     * end date.
     */
    private int day_tag = 0;
    /**
     * The month adapter is built once from s_month_list and never swapped, which works because
     * both month lists hold the same twelve labels, so indices match on either side.
     */
    private WheelAdapter<String> dayWheelAdapter, monthWheelAdapter, yearWheelAdapter;

    /**
     * Only stores the arguments; no views exist until the dialog is created, so initData must not
     * be called before onCreate.
     */
    public TimeFilterDialog(Context context, String s_time, String e_time) {
        super(context);
        mContext = context;
        sTime = s_time;
        eTime = e_time;
    }

    private TimeFliterCallBack clickCall;

    /**
     * onPositive receives the trimmed texts of the two labels, which the wheel code writes as
     * year-month-day with two-digit month and day; onNagative is called from the cancel button.
     */
    public interface TimeFliterCallBack {
        void onPositive(String stime, String etime);

        void onNagative();
    }

    /**
     * Must be set before either button is pressed, because onClick calls the callback without a
     * null check.
     */
    public void setCallback(TimeFliterCallBack callBack) {
        this.clickCall = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated here rather than in the constructor, so they exist only after the
        // dialog has been created, for example by show().
        initView();
    }

    private void initView() {

        // Inflated with a null parent because the view is attached later by window.setContentView
        // at the end of this method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_time_filter, null);
        order_filter_cancel = view.findViewById(R.id.order_filter_cancel);
        order_filter_sure = view.findViewById(R.id.order_filter_sure);
        filter_day_layout = view.findViewById(R.id.filter_day_layout);
        filter_day_stime = view.findViewById(R.id.filter_day_stime);
        filter_day_etime = view.findViewById(R.id.filter_day_etime);
        filter_day_by_year_picker = view.findViewById(R.id.filter_day_by_year_picker);
        filter_day_by_year_picker.setCyclic(false);
        filter_day_by_year_picker.setLineSpacingMultiplier(DensityUtil.dip2px(mContext, 40));
        filter_day_by_month_picker = view.findViewById(R.id.filter_day_by_month_picker);
        filter_day_by_month_picker.setCyclic(false);
        filter_day_by_month_picker.setLineSpacingMultiplier(DensityUtil.dip2px(mContext, 40));
        filter_day_by_day_picker = view.findViewById(R.id.filter_day_by_day_picker);
        filter_day_by_day_picker.setCyclic(false);
        filter_day_by_day_picker.setLineSpacingMultiplier(DensityUtil.dip2px(mContext, 40));
        order_filter_cancel.setOnClickListener(this);
        order_filter_sure.setOnClickListener(this);

        // initData runs after every wheel and label has been looked up, since it fills and wires
        // them all.
        initData();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, android.R.style.Theme_Material_Light_Dialog);

        Window window = this.getWindow();

        window.setBackgroundDrawableResource(R.drawable.transparent_bg);
        // Bottom gravity together with a full-width, wrap-height layout makes the dialog span the
        // screen width and sit at the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);//去除窗体四边内间距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setAttributes(lp);

        // Content is set on the window after its attributes are adjusted, so the inflated layout
        // fills the full-width window.
        window.setContentView(view);
    }

    /**
     * Builds every label list, writes both labels and attaches adapters and listeners to the
     * wheels, starting in start-date mode. It reads the views, so it may only run after initView
     * has found them.
     */
    public void initData() {
        s_year = DateTimeUtils.getTimeStringYear(sTime);
        s_month = DateTimeUtils.getTimeStringMonth(sTime);
        s_day = DateTimeUtils.getTimeStringDay(sTime);
        e_year = DateTimeUtils.getTimeStringYear(eTime);
        e_month = DateTimeUtils.getTimeStringMonth(eTime);
        e_day = DateTimeUtils.getTimeStringDay(eTime);
        Log.i("info", "s_year=" + s_year + ",s_month=" + s_month + ",s_day=" + s_day);
        Log.i("info", "e_year=" + e_year + ",e_month=" + e_month + ",e_day=" + e_day);
        //================================开始时间初始化数据================================
        s_year_list = new ArrayList<>();
        // Years run from 2015 up to the parsed year, so a wheel's year index is year minus 2015
        // and no later year can be chosen for that side.
        for (int i = 2015; i <= s_year; i++) {
            s_year_list.add(i + "年");
        }
        s_month_list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            s_month_list.add(i + "月");
        }
        s_day_list = new ArrayList<>();
        // The day list length follows the parsed month, 28 to 31 entries, taken from
        // getDaysOfYearMonth.
        int s_date = getDaysOfYearMonth(s_year, s_month);
        for (int i = 1; i <= s_date; i++) {
            s_day_list.add(i + "日");
        }
        //================================结束时间初始化数据================================
        e_year_list = new ArrayList<>();
        for (int i = 2015; i <= e_year; i++) {
            e_year_list.add(i + "年");
        }
        e_month_list = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            e_month_list.add(i + "月");
        }
        e_day_list = new ArrayList<>();
        int e_date = getDaysOfYearMonth(e_year, e_month);
        for (int i = 1; i <= e_date; i++) {
            e_day_list.add(i + "日");
        }
        // The wheels start on the start-date lists, matching day_tag starting at 0.
        yearWheelAdapter = listAdapter(s_year_list);
        monthWheelAdapter = listAdapter(s_month_list);
        dayWheelAdapter = listAdapter(s_day_list);
        // Month and day are zero-padded by hand: month 3 and day 15 give "-03-15" after the year,
        // month 11 and day 4 give "-11-04".
        if (s_month < 10 && s_day < 10) {
            filter_day_stime.setText(String.valueOf(s_year) + "-" + "0" + String.valueOf(s_month) + "-" + "0" + String.valueOf(s_day));
        } else if (s_month < 10 && s_day >= 10) {
            filter_day_stime.setText(String.valueOf(s_year) + "-" + "0" + String.valueOf(s_month) + "-" + String.valueOf(s_day));
        } else if (s_month >= 10 && s_day < 10) {
            filter_day_stime.setText(String.valueOf(s_year) + "-" + String.valueOf(s_month) + "-" + "0" + String.valueOf(s_day));
        } else {
            filter_day_stime.setText(String.valueOf(s_year) + "-" + String.valueOf(s_month) + "-" + String.valueOf(s_day));
        }
        if (e_month < 10 && e_day < 10) {
            filter_day_etime.setText(String.valueOf(e_year) + "-" + "0" + String.valueOf(e_month) + "-" + "0" + String.valueOf(e_day));
        } else if (e_month < 10 && e_day >= 10) {
            filter_day_etime.setText(String.valueOf(e_year) + "-" + "0" + String.valueOf(e_month) + "-" + String.valueOf(e_day));
        } else if (e_month >= 10 && e_day < 10) {
            filter_day_etime.setText(String.valueOf(e_year) + "-" + String.valueOf(e_month) + "-" + "0" + String.valueOf(e_day));
        } else {
            filter_day_etime.setText(String.valueOf(e_year) + "-" + String.valueOf(e_month) + "-" + String.valueOf(e_day));
        }

        filter_day_by_year_picker.setAdapter(yearWheelAdapter);
        // Positions the year wheel by label lookup; if the parsed year were below 2015 the lookup
        // would find nothing.
        filter_day_by_year_picker.setCurrentItem(s_year_list.indexOf(s_year + "年"));
        filter_day_by_year_picker.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The same listener serves both sides, so it branches on day_tag and reads the
                // month from whichever month wheel item is current.
                if (day_tag == 0) {
                    String s_year_str = s_year_list.get(index);
                    String s_month_str = s_month_list.get(filter_day_by_month_picker.getCurrentItem());
                    s_year = Integer.valueOf(s_year_str.substring(0, s_year_str.length() - 1));
                    s_month = Integer.valueOf(s_month_str.substring(0, s_month_str.length() - 1));
                    // The list is cleared and refilled in place, and any adapter built on it sees
                    // the new length because listAdapter reads the list on each call.
                    s_day_list.clear();
                    int s_date = getDaysOfYearMonth(s_year, s_month);
                    for (int i = 1; i <= s_date; i++) {
                        s_day_list.add(i + "日");
                    }
                    dayWheelAdapter = listAdapter(s_day_list);
                    filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                    // A year change always moves the day wheel to the last day of the month,
                    // whatever day was chosen before, so s_day is re-read from that item.
                    filter_day_by_day_picker.setCurrentItem(s_day_list.size() - 1);
                    String s_day_str = s_day_list.get(filter_day_by_day_picker.getCurrentItem());
                    s_day = Integer.valueOf(s_day_str.substring(0, s_day_str.length() - 1));
                    // A two-character label such as "3月" gets a leading zero, becoming "03月", so
                    // after the suffix is stripped the text is "03"; "12日" has three characters
                    // and stays as it is.
                    if (s_month_str.length() == 2) {
                        s_month_str = "0" + s_month_str;
                    }
                    if (s_day_str.length() == 2) {
                        s_day_str = "0" + s_day_str;
                    }
                    filter_day_stime.setText(s_year_str.substring(0, s_year_str.length() - 1) + "-" + s_month_str.substring(0, s_month_str.length() - 1) + "-" + s_day_str.substring(0, s_day_str.length() - 1));
                } else {
                    // End-date branch: the same steps as above, working on the e_ lists and fields
                    // and writing the end label.
                    String e_year_str = e_year_list.get(index);
                    String e_month_str = e_month_list.get(filter_day_by_month_picker.getCurrentItem());
                    e_year = Integer.valueOf(e_year_str.substring(0, e_year_str.length() - 1));
                    e_month = Integer.valueOf(e_month_str.substring(0, e_month_str.length() - 1));
                    e_day_list.clear();
                    int e_date = getDaysOfYearMonth(e_year, e_month);
                    for (int i = 1; i <= e_date; i++) {
                        e_day_list.add(i + "日");
                    }
                    dayWheelAdapter = listAdapter(e_day_list);
                    filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                    // As on the start side, the end day snaps to the last day of the new month.
                    filter_day_by_day_picker.setCurrentItem(e_day_list.size() - 1);

                    String e_day_str = e_day_list.get(filter_day_by_day_picker.getCurrentItem());
                    e_day = Integer.valueOf(e_day_str.substring(0, e_day_str.length() - 1));
                    if (e_month_str.length() == 2) {
                        e_month_str = "0" + e_month_str;
                    }
                    if (e_day_str.length() == 2) {
                        e_day_str = "0" + e_day_str;
                    }
                    filter_day_etime.setText(e_year_str.substring(0, e_year_str.length() - 1) + "-" + e_month_str.substring(0, e_month_str.length() - 1) + "-" + e_day_str.substring(0, e_day_str.length() - 1));
                }
            }
        });
        filter_day_by_month_picker.setAdapter(monthWheelAdapter);
        // The month index is month minus 1, since the list holds 1 to 12 in order.
        filter_day_by_month_picker.setCurrentItem(s_month_list.indexOf(s_month + "月"));
        filter_day_by_month_picker.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A month change may alter the month length, for example from 31 days to February,
                // so the day list is rebuilt before a day is read.
                if (day_tag == 0) {
                    String s_year_str = s_year_list.get(filter_day_by_year_picker.getCurrentItem());
                    String s_month_str = s_month_list.get(index);
                    s_year = Integer.valueOf(s_year_str.substring(0, s_year_str.length() - 1));
                    s_month = Integer.valueOf(s_month_str.substring(0, s_month_str.length() - 1));
                    s_day_list.clear();
                    int s_date = getDaysOfYearMonth(s_year, s_month);
                    for (int i = 1; i <= s_date; i++) {
                        s_day_list.add(i + "日");
                    }
                    dayWheelAdapter = listAdapter(s_day_list);
                    filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                    // Selecting the last item keeps the day valid for the new month, for example
                    // moving to February in a leap year gives day 29.
                    filter_day_by_day_picker.setCurrentItem(s_day_list.size() - 1);
                    String s_day_str = s_day_list.get(filter_day_by_day_picker.getCurrentItem());
                    s_day = Integer.valueOf(s_day_str.substring(0, s_day_str.length() - 1));
                    if (s_month_str.length() == 2) {
                        s_month_str = "0" + s_month_str;
                    }
                    if (s_day_str.length() == 2) {
                        s_day_str = "0" + s_day_str;
                    }
                    filter_day_stime.setText(s_year_str.substring(0, s_year_str.length() - 1) + "-" + s_month_str.substring(0, s_month_str.length() - 1) + "-" + s_day_str.substring(0, s_day_str.length() - 1));
                } else {
                    String e_year_str = e_year_list.get(filter_day_by_year_picker.getCurrentItem());
                    String e_month_str = e_month_list.get(index);
                    e_year = Integer.valueOf(e_year_str.substring(0, e_year_str.length() - 1));
                    e_month = Integer.valueOf(e_month_str.substring(0, e_month_str.length() - 1));
                    e_day_list.clear();
                    int e_date = getDaysOfYearMonth(e_year, e_month);
                    for (int i = 1; i <= e_date; i++) {
                        e_day_list.add(i + "日");
                    }
                    dayWheelAdapter = listAdapter(e_day_list);
                    filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                    filter_day_by_day_picker.setCurrentItem(e_day_list.size() - 1);
                    String e_day_str = e_day_list.get(filter_day_by_day_picker.getCurrentItem());
                    e_day = Integer.valueOf(e_day_str.substring(0, e_day_str.length() - 1));
                    if (e_month_str.length() == 2) {
                        e_month_str = "0" + e_month_str;
                    }
                    if (e_day_str.length() == 2) {
                        e_day_str = "0" + e_day_str;
                    }
                    filter_day_etime.setText(e_year_str.substring(0, e_year_str.length() - 1) + "-" + e_month_str.substring(0, e_month_str.length() - 1) + "-" + e_day_str.substring(0, e_day_str.length() - 1));
                }
            }
        });
        // Attaches the adapter last set from s_day_list, so the day wheel starts on the start
        // date's day.
        filter_day_by_day_picker.setAdapter(dayWheelAdapter);
        filter_day_by_day_picker.setCurrentItem(s_day_list.indexOf(s_day + "日"));
        filter_day_by_day_picker.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A day change leaves the list length alone; year and month are re-read from their
                // wheels so the label is rebuilt from all three current positions.
                if (day_tag == 0) {
                    String s_year_str = s_year_list.get(filter_day_by_year_picker.getCurrentItem());
                    String s_month_str = s_month_list.get(filter_day_by_month_picker.getCurrentItem());
                    s_year = Integer.valueOf(s_year_str.substring(0, s_year_str.length() - 1));
                    s_month = Integer.valueOf(s_month_str.substring(0, s_month_str.length() - 1));
                    // The day comes from the listener's index, not from getCurrentItem, unlike the
                    // year and month here.
                    String s_day_str = s_day_list.get(index);
                    s_day = Integer.valueOf(s_day_str.substring(0, s_day_str.length() - 1));
                    if (s_month_str.length() == 2) {
                        s_month_str = "0" + s_month_str;
                    }
                    if (s_day_str.length() == 2) {
                        s_day_str = "0" + s_day_str;
                    }
                    filter_day_stime.setText(s_year_str.substring(0, s_year_str.length() - 1) + "-" + s_month_str.substring(0, s_month_str.length() - 1) + "-" + s_day_str.substring(0, s_day_str.length() - 1));
                } else {
                    String e_year_str = e_year_list.get(filter_day_by_year_picker.getCurrentItem());
                    String e_month_str = e_month_list.get(filter_day_by_month_picker.getCurrentItem());
                    e_year = Integer.valueOf(e_year_str.substring(0, e_year_str.length() - 1));
                    e_month = Integer.valueOf(e_month_str.substring(0, e_month_str.length() - 1));
                    // The end day is read from e_day_list, which is the list the end-side adapter
                    // points at while day_tag is 1.
                    String e_day_str = e_day_list.get(index);
                    e_day = Integer.valueOf(e_day_str.substring(0, e_day_str.length() - 1));
                    if (e_month_str.length() == 2) {
                        e_month_str = "0" + e_month_str;
                    }
                    if (e_day_str.length() == 2) {
                        e_day_str = "0" + e_day_str;
                    }
                    filter_day_etime.setText(e_year_str.substring(0, e_year_str.length() - 1) + "-" + e_month_str.substring(0, e_month_str.length() - 1) + "-" + e_day_str.substring(0, e_day_str.length() - 1));
                }
            }
        });
        // Switches the wheels to the start date: it highlights that label, swaps in the start year
        // and day lists, then restores all three positions from the stored s_ fields.
        filter_day_stime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                day_tag = 0;
                filter_day_stime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                filter_day_etime.setTextColor(mContext.getResources().getColor(R.color.grey900));
                yearWheelAdapter = listAdapter(s_year_list);
                filter_day_by_year_picker.setAdapter(yearWheelAdapter);
                dayWheelAdapter = listAdapter(s_day_list);
                // Adapters are swapped before setCurrentItem so each index refers to the list that
                // is being shown.
                filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                filter_day_by_year_picker.setCurrentItem(s_year_list.indexOf(s_year + "年"));
                filter_day_by_month_picker.setCurrentItem(s_month_list.indexOf(s_month + "月"));
                filter_day_by_day_picker.setCurrentItem(s_day_list.indexOf(s_day + "日"));
            }
        });
        // Mirror of the start-label handler for the end date, setting day_tag to 1 so every wheel
        // listener takes its end-date branch.
        filter_day_etime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                day_tag = 1;
                filter_day_stime.setTextColor(mContext.getResources().getColor(R.color.grey900));
                filter_day_etime.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                yearWheelAdapter = listAdapter(e_year_list);
                filter_day_by_year_picker.setAdapter(yearWheelAdapter);
                dayWheelAdapter = listAdapter(e_day_list);
                filter_day_by_day_picker.setAdapter(dayWheelAdapter);
                filter_day_by_year_picker.setCurrentItem(e_year_list.indexOf(e_year + "年"));
                filter_day_by_month_picker.setCurrentItem(e_month_list.indexOf(e_month + "月"));
                filter_day_by_day_picker.setCurrentItem(e_day_list.indexOf(e_day + "日"));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches the two buttons registered in initView; any other view falls through without
        // action.
        switch (view.getId()) {
            case R.id.order_filter_cancel:
                // Cancel only notifies the callback; nothing here dismisses the dialog.
                clickCall.onNagative();
                break;
            case R.id.order_filter_sure:
                // Confirm needs a non-empty end label before comparing dates.
                if (TextUtils.isEmpty(filter_day_etime.getText().toString().trim())) {
                    ToastUtil.show("请选择结束时间");
                    return;
                } else {
                    // The two labels are converted with DateTimeUtils.dayTotime and subtracted;
                    // equal dates give 0 and are accepted.
                    long dtime = DateTimeUtils.dayTotime(filter_day_etime.getText().toString().trim()) - DateTimeUtils.dayTotime(filter_day_stime.getText().toString().trim());
                    if (dtime < 0) {
                        ToastUtil.show("结束时间需要晚于开始时间!请重新选择");
                        // A negative difference shows a toast and leaves the dialog open so the
                        // user can choose again.
                        break;
                    } else {
                        // Both strings are passed trimmed, in the same zero-padded form shown in
                        // the labels.
                        clickCall.onPositive(filter_day_stime.getText().toString().trim(), filter_day_etime.getText().toString().trim());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wraps the list by reference rather than by copying it, so clearing and refilling a list
     * changes what every adapter built on it reports.
     */
    private WheelAdapter<String> listAdapter(final List<String> list) {
        return new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public String getItem(int index) {
                return list.get(index);
            }

            @Override
            public int indexOf(String o) {
                return list.indexOf(o);
            }
        };
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    private int getDaysOfYearMonth(int year, int month) {
        // getInstance starts from the current moment; only year, month and day are overwritten,
        // and the time of day does not affect the result.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, year);
        //月份从0开始，所以month要减1
        time.set(Calendar.MONTH, month - 1);
        // Setting day 1 stops a current day of 29 to 31 from spilling into the next month when the
        // target month is shorter, which would shift the count.
        time.set(Calendar.DAY_OF_MONTH, 1);
        //月份每个月减一天，就会自动处理2月和闰年的情况
        time.add(Calendar.MONTH, 1);
        // Day 0 of a month is the last day of the month before, so after moving to the 1st of the
        // next month this gives the target month's length: February gives 29 in a leap year and 28
        // otherwise.
        time.set(Calendar.DATE, 0);
        return time.get(Calendar.DAY_OF_MONTH);
    }
}
