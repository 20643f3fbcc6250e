/*
 * Lets a driver submit a leave request or an appeal against a schedule, in the mode set by `type`
 * (1 for leave, 2 for appeal). A window of selectable dates is computed from network time. The
 * user picks a date, which fetches that day's schedules from the view model. The chosen schedule's
 * id and a reason are then committed. `date` and `scheduleId` are shared state. Picking a new date
 * clears the schedule, and a successful commit clears everything.
 */
package com.mibetra.tms.v2.business.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.app.arc.utils.param.BundleParams
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.ui.dialog.ProgressLoadingStateDialog
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.findColor
import com.mj.common.utils.toast
import com.mibetra.tms.R
import com.mibetra.tms.databinding.ActLeaveAndAppealBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signup.data.ISailings
import com.mibetra.tms.v2.business.signup.vm.LeaveAndAppealVM

import java.util.Calendar
import java.util.Date

/**
 * 请假/申诉
 */
class LeaveAndAppealActivity : TitleAndLoadingActivity() {

    /**
     * Reflection calls the binding's static `inflate(LayoutInflater)`, with null as the receiver
     * because the method is static.
     */
    private val vb: ActLeaveAndAppealBinding by lazyAtomic {
        ActLeaveAndAppealBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActLeaveAndAppealBinding
    }
    private val vm by AFViewModelLazy(LeaveAndAppealVM::class) { activityVMProvider }
    private val progressLoadingStateDialog by lazyAtomic { ProgressLoadingStateDialog.create(this) }

    /**
     * These two calendars bound the date picker. They start at device time and are overwritten
     * once network time arrives in bindData.
     */
    private val startDate = Calendar.getInstance()
    private val endDate = Calendar.getInstance()

    private var date: Date? = null
    /**
     * A value of 0 means no schedule is chosen. The commit button rejects anything <= 0.
     */
    private var scheduleId = 0L

    /**
     * The initial value is 1 (TYPE_LEAVE). The annotation is keyed to the same "type" extra that
     * `enter` puts.
     */
    @BundleParams("type")
    private val type = 1

    override fun getCentreVB(): ViewBinding = vb

    override fun bindData() {
        progressLoadingStateDialog.bindCommitLoadingEvent(this, vm.normalCommitOrFetchState)
        // For leave, the window runs from today to the coming Sunday. For example, on a Wednesday
        // (DAY_OF_WEEK 4) it adds 7+1-4 = 4 days. On a Sunday it adds 1 day, ending on Monday. For
        // appeal, the window runs from two days ago to today.
        TimeUtils.getNetworkTime(this) {
            startDate.time = it
            endDate.time = it
            if (type == TYPE_LEAVE) {
                val dayOfWeek = endDate[Calendar.DAY_OF_WEEK]
                if (dayOfWeek == Calendar.SUNDAY) {
                    endDate.add(Calendar.DATE, 1)
                } else {
                    endDate.add(Calendar.DAY_OF_MONTH, 7 + Calendar.SUNDAY - dayOfWeek)
                }

            } else {
                startDate.add(Calendar.DAY_OF_MONTH, -2)
            }

        }
        // Each schedule list the view model emits opens the picker, with the title matching the
        // mode.
        vm.leaveList.observe(this) { showSchedulePickerDialog("请选择请假班次", it) }
        vm.appealList.observe(this) { showSchedulePickerDialog("请选择申诉班次", it) }
        // After a successful commit, the date, the schedule and the reason are cleared, so the
        // next request needs fresh selections.
        vm.commitResult.observe(this) {
            "提交成功".toast()
            date = null
            scheduleId = 0
            vb.tvLeaveDateContent.text = ""
            vb.tvLeaveSailingsContent.text = ""
            vb.etLeaveReasonContent.setText("")
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)

        // For a type other than 1 or 2, no title is set. The record button below would still open
        // the appeal records (2).
        when (type) {
            TYPE_LEAVE -> {
                titleBar.setTitleText("我要请假")
                titleBar.setRightText("请假记录", findColor(this, R.color.c_2396fb))
            }

            TYPE_APPEAL -> {
                titleBar.setTitleText("我要申诉")
                titleBar.setRightText("申诉记录", findColor(this, R.color.c_2396fb))
                vb.tvLeaveDate.text = "履约日期"
                vb.tvLeaveDateContent.hint = "请选择履约时间"
                vb.tvLeaveSailings.text = "申诉班次"
                vb.tvLeaveSailingsContent.hint = "请选择申诉班次"
                vb.tvLeaveReason.text = "申诉原因"
                vb.etLeaveReasonContent.hint = "请输入申诉原因，最多100字"
            }
        }
        titleBar.rightView?.setOnClickListener {
            LeaveAndAppealAndSignRecordActivity.enter(
                this, when (type) {
                    TYPE_LEAVE -> 1
                    else -> 2
                }
            )
        }

        vb.clLeaveDate.setOnClickListener {
            val title = when (type) {
                TYPE_LEAVE -> "请选择请假日期"
                else -> "请选择履约日期"
            }
            // Leave preselects the window start and appeal preselects the window end, which is
            // today in both cases.
            val defaultDate = when (type) {
                TYPE_LEAVE -> startDate
                else -> endDate
            }
            DatePickerDialog(
                this,
                title,
                startDate,
                endDate,
                defaultDate,
                1,
            ) {
                // Schedules depend on the date, so a new date discards any previously chosen
                // schedule and its label.
                this.date = it
                scheduleId = 0
                vb.tvLeaveSailingsContent.text = ""
                vb.tvLeaveDateContent.text = TimeUtils.getTimeText(date!!.time)
            }.show()
        }

        vb.clLeaveSailings.setOnClickListener {
            // Schedules can only be requested once a date exists.
            if (date == null) {
                "请先选择日期".toast()
                return@setOnClickListener
            }

            reqScheduleList(date!!)
        }

        vb.etLeaveReasonContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The counter only displays the current length against 100. It does not truncate
            // input.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                vb.tvLeaveReasonCount.text = "$length/100"
            }
        })

        vb.tvCommit.setOnClickListener {
            // The schedule is checked before the reason, so a user missing both sees only the
            // schedule prompt.
            if (scheduleId <= 0) {
                "请先选择班次".toast()
                return@setOnClickListener
            }
            if (vb.etLeaveReasonContent.text.toString().isEmpty()) {
                "请输入原因".toast()
                return@setOnClickListener
            }

            val token = UserUtils.getToken(this)
            vm.commitAppealOrLeave(
                token,
                scheduleId,
                vb.etLeaveReasonContent.text.toString(),
                type
            )

        }
    }

    /**
     * The date is converted with `TimeUtils.dateToFormatIntDay` before the request. An unknown
     * type requests nothing.
     */
    private fun reqScheduleList(date: Date) {
        val token = UserUtils.getToken(this)
        val driverCode = UserUtils.getDriverId(this)
        val time = TimeUtils.dateToFormatIntDay(date)
        when (type) {
            TYPE_LEAVE -> vm.getLeaveList(token, driverCode, time)
            TYPE_APPEAL -> vm.getAppealList(token, driverCode, time)
        }
    }

    /**
     * The picked item supplies both the id sent on commit and the name shown in the schedule
     * field.
     */
    private fun showSchedulePickerDialog(title: String, list: List<ISailings>) {
        SchedulePickerDialog(this, title, list) {
            scheduleId = it.getSailingsId()
            vb.tvLeaveSailingsContent.text = it.getSailingsName()
        }.show()
    }

    companion object {

        const val TYPE_LEAVE = 1
        const val TYPE_APPEAL = 2

        /**
         * Starts this screen with the mode passed as the "type" extra, which the `type` field is
         * annotated to read.
         */
        fun enter(context: Context, type: Int) {
            Intent(context, LeaveAndAppealActivity::class.java).apply {
                putExtra("type", type)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
