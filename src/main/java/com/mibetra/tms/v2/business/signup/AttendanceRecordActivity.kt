/*
 * Shows a driver's attendance for one month in a calendar, with a tinted status label and a
 * schedule list for the selected day. Network time is fetched first, and reqData stores it in
 * curDate and aligns the calendar to that day. Month records are requested through the view model,
 * either directly or from the calendar's month-change listener, using the key year*100+month. The
 * record observer gives each day one status string and stores that day's position in the record
 * list inside the scheme. Selecting a day reads that position back to find the day's schedules.
 */
package com.mibetra.tms.v2.business.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.findColor
import com.mibetra.tms.R
import com.mibetra.tms.core.App
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.databinding.ActAttendanceRecordBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signup.adapter.WorkStateAdapter
import com.mibetra.tms.v2.business.signup.data.res.AttendanceRecordRes
import com.mibetra.tms.v2.business.signup.vm.AttendanceRecordVM
import java.util.Date

class AttendanceRecordActivity : TitleAndLoadingActivity() {
    private val vb by lazyAtomic {
        ActAttendanceRecordBinding.inflate(layoutInflater)
    }
    private val vm by AFViewModelLazy(AttendanceRecordVM::class) { activityVMProvider }
    /**
     * Shows the schedules of the selected day; updateTodayStatusAndList replaces its data, with
     * null when the day has no scheme.
     */
    private val adapter = WorkStateAdapter()
    /**
     * Holds device time until network time arrives in reqData; the observer uses its day number to
     * split past days from today and later.
     */
    private var curDate = Date()

    companion object {
        const val STATUS_OK = "status_ok" //正常 status_no_dot
        const val STATUS_NO_PLAN = "status_no_plan" //未排班
        const val STATUS_HAS_PLAN = "status_has_plan" //已排班
        const val STATUS_EXCEPTION = "status_exception" //异常
        const val STATUS_NO_DOT = "status_no_dot" //无班次
        // Starts the screen with no extras, so all state comes from network time and the view
        // model.
        fun enter(context: Context) {
            context.startActivity(Intent(context, AttendanceRecordActivity::class.java))
        }
    }

    override fun getCentreVB() = vb

    override fun bindData() {
        // The block passed here fetches network time again and requests the record, the same way
        // as the initial request below.
        bindInitLoadingEvent(vm, false) {
            TimeUtils.getNetworkTime(this) {
                reqData(it)
            }
        }
        // Initial load: the record request waits for network time rather than using the device
        // clock.
        TimeUtils.getNetworkTime(this) {
            reqData(it)
        }

        vm.attendanceRecord.observe(this) {
            vb.tvWorkNumber.text = it.summary.work.toString()            //出勤   begin
            vb.tvLeaveNumber.text = it.summary.leave.toString()          //请假
            vb.tvLateNumber.text = it.summary.late.toString()            //迟到
            vb.tvAbsenteeismNumber.text = it.summary.absenteeism.toString()  //旷工 end
            // Keyed by each Calendar's toString(), so two list entries for the same day overwrite
            // each other and the later one wins.
            var map = mutableMapOf<String, Calendar>()
            for (date in it.list) {
                val scheduleList = date.schedules
                //判断状态 和 优先级
                val status = if (date.date < TimeUtils.dateToFormatIntDay(curDate)) {//历史
                    //1 的优先级大于 2
                    //1 有旷工或 迟到
                    val lateOrAbsentSchedules =
                        scheduleList.filter { ConstantsApi.SCHEDULE_SIGN_STATUS_LATE != null && it.schedule_sign_status == ConstantsApi.SCHEDULE_SIGN_STATUS_LATE } //schedule_sign_status  迟到
                            .plus(
                                scheduleList.filter {
                                    // Any late sign or absenteeism makes the day STATUS_EXCEPTION,
                                    // even when it also has work schedules; work alone gives
                                    // STATUS_OK, and neither gives STATUS_NO_DOT.
                                    ConstantsApi.SCHEDULE_STATUS_ABSENTEEISM != null && it.schedule_status == ConstantsApi.SCHEDULE_STATUS_ABSENTEEISM  //旷工
                                }
                            )
                    //2  有出勤班次
                    val scheduleWork =
                        scheduleList.filter { ConstantsApi.SCHEDULE_STATUS_WORK != null && it.schedule_status == ConstantsApi.SCHEDULE_STATUS_WORK } //出勤
                    //优先级
                    when {
                        //1
                        lateOrAbsentSchedules.isNotEmpty() -> {
                            STATUS_EXCEPTION //异常
                        }
                        //2 没有旷工迟到
                        scheduleWork.isNotEmpty() -> {
                            STATUS_OK //正常
                        }
                        //3
                        else -> {
                            STATUS_NO_DOT //无班次
                        }
                    }
                } else { //预约(和今日)
                    val scheduleNoPlan =
                        scheduleList.filter {
                            ConstantsApi.SCHEDULE_STATUS_NO_PLAN != null && it.schedule_status == ConstantsApi.SCHEDULE_STATUS_NO_PLAN
                        }
                    // When every schedule is unplanned the day is STATUS_NO_PLAN; an empty
                    // schedule list also lands here, since 0 == 0.
                    if (scheduleNoPlan.size == scheduleList.size)
                        STATUS_NO_PLAN//未排班
                    else
                        STATUS_HAS_PLAN  //已排班
                }
                // indexOf gives the first matching position, and that position is stored in the
                // scheme's obj so a selected day can find its schedules again.
                val scheme =
                    getSchemeCalendar(date.date, it.list.indexOf(date), status)
                map[scheme.toString()] = scheme
            }

            vb.calendarView.setSchemeDate(map)
            // Refreshes the label and list for the day already selected, because new data does not
            // fire the select listener.
            updateTodayStatusAndList(vb.calendarView.selectedCalendar)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)
        titleBar.setTitleText("我的考勤")
        titleBar.setRightText("请假", findColor(R.color.c_2396fb))
        //请假
        titleBar.rightView?.setOnClickListener {
            LeaveAndAppealActivity.enter(this, 1)
        }
        //投诉申请
        vb.tvComplaint.setOnClickListener {
            LeaveAndAppealActivity.enter(this, 2)
        }
        vb.rvWorkStateList.layoutManager = LinearLayoutManager(this)
        vb.rvWorkStateList.adapter = adapter
        vb.tvDriverName.text = App.get().userInfo.username

        //下一个月
        vb.ivNextMonth.setOnClickListener {
            vb.calendarView.scrollToNext(true)
        }
        //上一个月
        vb.ivPreMonth.setOnClickListener {
            vb.calendarView.scrollToPre(true)
        }

        // Paging by arrows, swipes or scrollToCalendar lands here, and each month change requests
        // that month's record.
        vb.calendarView.setOnMonthChangeListener { year, month ->
            reqAttendanceRecord(year, month)
        }
        vb.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            // Dates outside the calendar's range are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar) {}
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                updateTodayStatusAndList(calendar)
            }
        })
    }


    //网络时间设置
    fun reqData(date: Date) {
        // Set before requesting, so the observer classifies days against the network day and not
        // the device day.
        curDate = date
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        // When the network day matches the device day, the record is requested directly. Otherwise
        // the calendar is moved to the network date; the month-change listener issues the request
        // when the month changes, and it is requested directly when the month stays the same.
        if (TimeUtils.dateToFormatIntDay(date) == TimeUtils.dateToFormatIntDay(Date())) {
            reqAttendanceRecord(date)
        } else {
            val sameMonth =
                TimeUtils.dateToFormatIntDay(date) / 100 == TimeUtils.dateToFormatIntDay(Date()) / 100
            // java.util.Calendar months start at 0, while the calendar view expects 1 to 12, hence
            // the +1.
            vb.calendarView.scrollToCalendar(
                calendar.get(java.util.Calendar.YEAR),
                calendar.get(java.util.Calendar.MONTH) + 1,
                calendar.get(java.util.Calendar.DAY_OF_MONTH)
            )
            if (sameMonth) {
                reqAttendanceRecord(date)
            }
        }
    }

    private fun updateTodayStatusAndList(calendar: Calendar) {
        // A day with no entry in the record has no scheme, so the list is cleared and the orange
        // no-shift label is shown.
        if (calendar.schemes.isNullOrEmpty()) {//无班次
            //状态
            adapter.setNewData(null)
            setWorkStatus(
                "无班次",
                findColor(R.color.color_FF9900_alpha10),
                findColor(R.color.color_FF9900)
            )
        } else {
            val scheme = calendar.schemes[0]
            // obj always holds the Int index written by getSchemeCalendar.
            val index = scheme.obj as Int
            // Leaves the list and label unchanged when the record or its list is still null.
            val scheduleDate = vm.attendanceRecord.value?.list?.get(index) ?: return
            adapter.setNewData(scheduleDate.schedules)
            //状态
            when (calendar.scheme) {
                STATUS_EXCEPTION -> {
                    setWorkStatus(
                        "异常",
                        findColor(R.color.color_FF4040_alpha10),
                        findColor(R.color.color_FF4040)
                    )
                }
                STATUS_HAS_PLAN -> {
                    setWorkStatus(
                        "已排班",
                        findColor(R.color.color_40D27D_alpha10),
                        findColor(R.color.color_40D27D)
                    )
                }
                STATUS_NO_PLAN -> {
                    setWorkStatus(
                        "未排班",
                        findColor(R.color.color_FF9900_alpha10),
                        findColor(R.color.color_FF9900)
                    )
                }
                STATUS_OK, STATUS_NO_DOT -> {
                    setWorkStatus(
                        "正常",
                        findColor(R.color.color_40D27D_alpha10),
                        findColor(R.color.color_40D27D)
                    )
                }
                else -> {
                }
            }
        }
    }

    //页面内反馈的时间
    private fun reqAttendanceRecord(year: Int, month: Int) {
        // Month key is year*100+month with a 1-based month, so month 12 of year Y is sent as
        // Y*100+12.
        vm.getAttendanceRecord(
            UserUtils.getToken(this),
            UserUtils.getDriverId(this),
            year * 100 + month
        )
        vb.tvCurrentMonth.text = "$year.${TimeUtils.repairBit(month)}"

    }

    /**
     * Converts a Date to year and 1-based month for the month request.
     */
    private fun reqAttendanceRecord(date: Date) {
        val calendar = java.util.Calendar.getInstance()
        calendar.time = date
        reqAttendanceRecord(
            calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH) + 1
        )
    }


    /**
     * The label's fill takes the tinted colour, while its text and stroke share the solid colour.
     */
    private fun setWorkStatus(content: String, solidColor: Int, color: Int) {
        vb.tvWorkState.text = content
        vb.tvWorkState.setTextColor(color)
        vb.tvWorkState.buildShape().setSolidColorInt(solidColor)
        vb.tvWorkState.buildShape().setStroke(color)
    }

    /**
     * Decodes a day number laid out as year*10000+month*100+day, for example 12340506 gives year
     * 1234, month 5, day 6.
     */
    private fun getSchemeCalendar(date: Long, index: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = (date / 10000).toInt()
        calendar.month = (date % 10000 / 100).toInt()
        calendar.day = (date % 100).toInt()
        // The status string goes in scheme so the select handler can pick the label.
        calendar.scheme = text
        // A single Scheme carries the list index in obj, and updateTodayStatusAndList reads
        // schemes[0] to get it.
        calendar.addScheme(Calendar.Scheme().apply {
            obj = index
        })
        return calendar
    }
}
