/*
 * Shows a month-filtered list of leave, appeal or sign-in records, with the kind picked by the
 * "type" extra that enter() writes. The flow runs one way: bindData fetches network time and
 * passes it to reqData. reqData seeds the selected and latest dates, then calls updateRecordList.
 * That asks the view model for the month's records, and the recordList observer feeds them to the
 * adapter. Later picks from the date dialog call updateRecordList directly, so selectDate and
 * endDate are state shared between the first load and every filter.
 */
package com.mibetra.tms.v2.business.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.app.arc.utils.ext.lazyOnUI
import com.jalnedor.app.arc.utils.param.BundleParams
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.findColor
import com.mibetra.tms.R
import com.mibetra.tms.databinding.ActLeaveAndAppealAndSignRecordBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signup.adapter.ScheduleRecordAdapter
import com.mibetra.tms.v2.business.signup.vm.LeaveAndAppealAndSignRecordVM
import java.util.Calendar
import java.util.Date

class LeaveAndAppealAndSignRecordActivity : TitleAndLoadingActivity() {

    private val vb by lazyAtomic { ActLeaveAndAppealAndSignRecordBinding.inflate(layoutInflater) }

    private val vm by AFViewModelLazy(LeaveAndAppealAndSignRecordVM::class) { activityVMProvider }

    /**
     * The adapter is built with the screen's type, which decides how it shows rows; it is first
     * touched in init when attached to the list.
     */
    private val adapter by lazyOnUI { ScheduleRecordAdapter(type) }

    /**
     * Holds device time until network time arrives; it is both the dialog's default date and the
     * month that is requested.
     */
    private var selectDate: Calendar = Calendar.getInstance()

    /**
     * The same Calendar object is handed to each date dialog as its latest pickable date, so
     * reqData's changes reach dialogs opened afterwards.
     */
    private val endDate: Calendar = Calendar.getInstance()

    companion object {
        const val TYPE_LEAVE = 1
        const val TYPE_APPEAL = 2
        const val TYPE_SIGN = 3

        fun enter(context: Context, type: Int) {
            context.startActivity(
                Intent(
                    context,
                    LeaveAndAppealAndSignRecordActivity::class.java
                ).apply {
                    putExtra("type", type)
                }
            )
        }
    }

    /**
     * Filled from the "type" extra set by enter(); any value other than the three constants keeps
     * the leave title and hides the record-type header.
     */
    @BundleParams("type")
    private val type: Int = TYPE_LEAVE

    override fun getCentreVB(): ViewBinding {
        return vb
    }

    override fun bindData() {
        // Retry repeats the network-time fetch rather than the record request, so endDate and
        // selectDate are re-seeded before reloading.
        bindInitLoadingEvent(vm, showBottomPlate = false, onClickRetry = {
            TimeUtils.getNetworkTime(this) { reqData(it) }
        })

        TimeUtils.getNetworkTime(this) { reqData(it) }

        vm.recordList.observe(this) {
            adapter.setNewData(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)
        val title = when (type) {
            TYPE_LEAVE -> "请假记录"
            TYPE_APPEAL -> "申诉记录"
            TYPE_SIGN -> "签到记录"
            else -> "请假记录"
        }
        titleBar.setTitleText(title)
        titleBar.setRightText("筛选", findColor(R.color.c_2396fb))
        // Earliest date the filter dialog allows.
        val minDate = Calendar.getInstance()
        minDate.set(2015, 1, 1)
        titleBar.rightView?.setOnClickListener {
            DatePickerDialog(
                activity = this,
                title = "请选择筛选日期",
                startDate = minDate,
                endDate = endDate,
                defaultDate = selectDate,
                type = 2,
                onSelectSingleDateListener = {
                    titleBar.setRightText("已筛选", findColor(R.color.c_2396fb))
                    selectDate.time = it
                    updateRecordList(TimeUtils.dateToFormatIntMonth(it))
                }
            ).show()
        }

        when (type) {
            TYPE_APPEAL -> {
                // Appeal keeps the header's layout text and only makes it visible.
                vb.tvRecordType.visibility = View.VISIBLE
            }
            TYPE_SIGN -> {
                vb.tvRecordType.visibility = View.VISIBLE
                vb.tvRecordType.text = "签到时间"
            }
            else -> {
                vb.tvRecordType.visibility = View.GONE
            }
        }

        vb.rvRecordList.layoutManager = LinearLayoutManager(this)
        vb.rvRecordList.adapter = adapter
    }

    /**
     * Called with network time. For leave, endDate moves one year ahead, so future months can be
     * filtered, while appeal and sign-in stop at today. For example, a date in March 2024 lets
     * leave be filtered up to March 2025.
     */
    fun reqData(date: Date) {
        selectDate.time = date
        endDate.time = date
        if (type == TYPE_LEAVE)
            endDate.add(Calendar.YEAR, 1)
        updateRecordList(TimeUtils.dateToFormatIntMonth(selectDate.time))
    }

    /**
     * Token and driver id are read afresh on each call, so a filter change always uses the current
     * login.
     */
    fun updateRecordList(month: Int) {
        val token = UserUtils.getToken(this)
        val driverId = UserUtils.getDriverId(this)
        when (type) {
            TYPE_LEAVE -> {
                vm.getLeaveRecord(token, driverId, month)
            }
            TYPE_APPEAL -> {
                vm.getAppealRecord(token, driverId, month)
            }
            TYPE_SIGN -> {
                vm.getSignRecord(token, driverId, month)
            }
        }
    }

}
