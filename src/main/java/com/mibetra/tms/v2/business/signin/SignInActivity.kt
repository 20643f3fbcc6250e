/*
 * Drives a driver's warehouse sign-in screen in one of two modes chosen by the launching intent.
 * In sign-in mode, a click on the button may go straight to a network-time check. Otherwise it
 * first gets the device location, asks the view model whether that location is in range, and
 * continues to the time check only when it is. reqData compares the network time with the
 * schedule's cutoffs and then signs in, asks the driver to confirm being late, or refuses. In the
 * other mode the screen shows only today's date and that day's schedule list, and a successful
 * sign-in updates the button and sets RESULT_OK.
 */
package com.mibetra.tms.v2.business.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.app.arc.utils.param.BundleParams
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.ui.dialog.ProgressLoadingStateDialog
import com.mj.common.ui.dialog.SimpleTwoBtnDialog
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.dpF
import com.mj.common.utils.findColor
import com.mj.common.utils.safetyStartActivityForResult
import com.mj.common.utils.toast
import com.mibetra.tms.R
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.databinding.ActSignInBinding
import com.mibetra.tms.utils.LocationSingleInstance
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.driver.Authentication
import com.mibetra.tms.v2.business.signin.adapter.SignInInfoAdapter
import com.mibetra.tms.v2.business.signin.vm.SignInVM
import com.mibetra.tms.v2.business.signup.LeaveAndAppealAndSignRecordActivity
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes
import java.util.Date

/**
 * description： 签到页面
 */
class SignInActivity : TitleAndLoadingActivity() {
    private val vb by lazyAtomic { ActSignInBinding.inflate(layoutInflater) }
    private val vm by AFViewModelLazy(SignInVM::class) { activityVMProvider }
    private val progressLoadingStateDialog by lazyAtomic { ProgressLoadingStateDialog.create(this) }

    private val adapter = SignInInfoAdapter()

    /**
     * Keyed by the same "type" extra that enter and enterForResult write, and it decides which
     * branch init and reqData take.
     */
    @BundleParams("type")
    private val type: Int = TYPE_CAN_SIGN_IN
    /**
     * reqData reads this schedule's end and sign times, and commitSign sends its schedule_id.
     */
    @BundleParams("schedule")
    private val schedule: SailingsListRes.SailingsRes = SailingsListRes.SailingsRes()

    companion object {
        const val TYPE_CAN_SIGN_IN = 1
        const val TYPE_CAN_NOT_SIGN_IN = 2
        fun enter(context: Context, type: Int, schedule: SailingsListRes.SailingsRes) {
            Intent(context, SignInActivity::class.java).run {
                putExtra("type", type)
                putExtra("schedule", schedule)
                context.startActivity(this)
            }
        }

        // Use this launcher when the caller needs to learn of a sign-in, because RESULT_OK is set
        // only after a successful commit.
        fun enterForResult(
            activity: Activity,
            type: Int,
            schedule: SailingsListRes.SailingsRes,
            requestCode: Int
        ) {
            Intent(activity, SignInActivity::class.java).run {
                putExtra("type", type)
                putExtra("schedule", schedule)
                activity.safetyStartActivityForResult(this, requestCode)
            }
        }
    }

    override fun getCentreVB() = vb

    override fun bindData() {
        // This callback asks for network time again only in TYPE_CAN_NOT_SIGN_IN mode, and it
        // passes an empty schedule so reqData takes its date-and-list branch.
        bindInitLoadingEvent(vm, false) {
            if (type == TYPE_CAN_NOT_SIGN_IN) {
                TimeUtils.getNetworkTime(this) { reqData(it, SailingsListRes.SailingsRes()) }
            }
        }
        progressLoadingStateDialog.bindCommitLoadingEvent(this, vm.normalCommitOrFetchState)

        // The empty schedule has an empty schedule_end_time, so this first call only fills the
        // date labels, plus the list in the other mode, and never signs in.
        TimeUtils.getNetworkTime(this) { reqData(it, SailingsListRes.SailingsRes()) }

        // 判断经纬度
        vm.checkResult.observe(this) {
            // An out-of-range result opens the location error screen and stops there. Only an
            // in-range result goes on to the time check with the real schedule.
            if (it.is_in != ConstantsApi.SIGN_LOCATION_IN_RANGE) {
                SignInLocationErrorActivity.enter(this)
            } else {
                TimeUtils.getNetworkTime(this) { reqData(it, schedule) }
            }
        }
        // 签到
        vm.signResult.observe(this) {
            // A failed sign-in leaves the button unchanged and sets no result.
            if (it.success == ConstantsApi.SIGN_SUCCESS) {
                updateSignBtnStatus(it.sign_status)
                setResult(Activity.RESULT_OK)
            }
        }
        // 某天的班次列表
        vm.scheduleList.observe(this) {
            adapter.setNewData(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)
        titleBar.setTitleText("到仓签到")

        titleBar.setRightText("签到记录", findColor(R.color.c_2396fb))
        titleBar.rightView?.setOnClickListener {
            LeaveAndAppealAndSignRecordActivity.enter(this, 3)
        }
        val token = UserUtils.getToken(this)
        val driverId = UserUtils.getDriverId(this)
        when (type) {
            TYPE_CAN_SIGN_IN -> {
                vb.tvSailingsInfo.text = "当前签到班次：${schedule.getSailingsName()}"
                vb.llSignInBtn.setOnClickListener {
                    // When hasPermission returns false, the location check is skipped and the time
                    // check runs at once. Otherwise sign-in waits for one location callback, whose
                    // coordinates go as strings to checkSignLocation, and the checkResult observer
                    // continues the flow.
                    if (!Authentication.hasPermission("f88f6499cb2441e2a8d5d5d880b22e1a")) {
                        // 是否可以签到
                        TimeUtils.getNetworkTime(this) { reqData(it, schedule) }
                        return@setOnClickListener
                    }
                    // 检查签到经纬度范围
                    LocationSingleInstance.setOneListener(object :
                        LocationSingleInstance.GetOnLocationChanged {
                        override fun returnLocationInfo(mAMapLocation: AMapLocation) {
                            vm.checkSignLocation(
                                token,
                                driverId,
                                mAMapLocation.latitude.toString(),
                                mAMapLocation.longitude.toString()
                            )
                        }
                    })
                }
                // The starting button state comes from the schedule's sign_status that the caller
                // passed in.
                updateSignBtnStatus(schedule.sign_status)
            }

            // This mode hides the sign-in area, and the list stays empty until the scheduleList
            // observer fills the adapter.
            TYPE_CAN_NOT_SIGN_IN -> {
                vb.flCanSignIn.visibility = View.GONE
                vb.llCanNotSignIn.visibility = View.VISIBLE
                vb.rvSailingsList.layoutManager = LinearLayoutManager(this)
                vb.rvSailingsList.adapter = adapter
            }
        }
    }

    /**
     * Times are compared as "HH:mm:ss" strings, which gives the right order only when the schedule
     * times use the same zero-padded form. For example, with an end time of 09:00:00 and a
     * sign_time of 09:30:00: at 08:30:00 it signs in, at 09:10:00 it asks to confirm being late,
     * and at 09:40:00 it shows a toast.
     */
    fun reqData(currentDate: Date, schedule: SailingsListRes.SailingsRes) {
        if (schedule.schedule_end_time.isNotEmpty()) {//今日有班次
            if (TimeUtils.getTimeText(currentDate, "HH:mm:ss") < schedule.schedule_end_time) {
                commitSign()
            } else if (TimeUtils.getTimeText(
                    currentDate,
                    "HH:mm:ss"
                ) < schedule.sign_time
            ) {
                showLateDialog()
            } else {
                "已超过最晚签到时间".toast()
            }
        } else {
            // This branch is reached with an empty schedule_end_time, which is how the date-only
            // calls from bindData arrive.
            vb.tvSignInDate.text = TimeUtils.getWeekOfDate(currentDate)
            vb.tvSignInTime.text = TimeUtils.getTimeText(currentDate, "yyyy年MM月dd日")
            if (type == TYPE_CAN_NOT_SIGN_IN)
                vm.getScheduleList(
                    UserUtils.getToken(this),
                    UserUtils.getDriverId(this),
                    TimeUtils.dateToFormatIntDay(currentDate)
                )
        }
    }

    /**
     * An unmatched status leaves the button as it is. Done and late both disable the button and
     * show the same text, and late also shows the late marker.
     */
    private fun updateSignBtnStatus(status: Long) {
        when (status) {
            ConstantsApi.SCHEDULE_SIGN_STATUS_NOT_YET -> {//未签到
                vb.llSignInBtn.isEnabled = true
            }
            ConstantsApi.SCHEDULE_SIGN_STATUS_DONE -> {//已签到
                vb.llSignInBtn.isEnabled = false
                vb.tvSignInText.text = "已签到"
            }
            ConstantsApi.SCHEDULE_SIGN_STATUS_LATE -> {//已迟到
                vb.llSignInBtn.isEnabled = false
                vb.tvSignInText.text = "已签到"
                vb.tvSignInLate.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Always sends the activity's own schedule id, whatever schedule was handed to reqData.
     */
    private fun commitSign() {
        vm.commitSign(
            UserUtils.getToken(this),
            UserUtils.getDriverId(this),
            schedule.schedule_id
        )
    }

    /**
     * The sign-in is committed only from the confirm callback.
     */
    private fun showLateDialog() {
        SimpleTwoBtnDialog(this).run {
            setTitle("您已迟到，确认继续签到？")
            setContent("当前签到班次：${schedule.getSailingsName()}")
            setContextTextSize(16f.dpF)
            setOnConfirm { commitSign() }
            show()
        }
    }
}
