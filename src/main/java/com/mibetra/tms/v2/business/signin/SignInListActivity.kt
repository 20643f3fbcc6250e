/*
 * Lists the driver's sign-in schedules for the day and opens the sign-in screen for a chosen one,
 * working from a time fetched from the network. The initial load, the init-loading callback, an
 * item click and a successful return from sign-in each fetch that time and pass it to reqData.
 * reqData either opens SignInActivity for a schedule that has a start time, or asks the view model
 * for the day's list. The signList observer fills the adapter, or, when the list is empty, opens
 * SignInActivity in mode 2 and closes this screen.
 */
package com.mibetra.tms.v2.business.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.AFViewModelLazy
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.ui.activity.TitleAndLoadingActivity
import com.mj.common.utils.StatusBarColorUtils
import com.mj.common.utils.TimeUtils
import com.mj.common.utils.setOnItemShakeLessClickListener
import com.mibetra.tms.databinding.ActSignInListBinding
import com.mibetra.tms.utils.UserUtils
import com.mibetra.tms.v2.business.signin.adapter.SignInAdapter
import com.mibetra.tms.v2.business.signin.vm.SignInListVM
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes.SailingsRes
import java.util.Date

class SignInListActivity : TitleAndLoadingActivity() {

    private val vb by lazyAtomic { ActSignInListBinding.inflate(layoutInflater) }
    private val vm by AFViewModelLazy(SignInListVM::class) { getActivityVMProvider() }
    private val adapter = SignInAdapter()

    override fun getCentreVB(): ViewBinding = vb

    override fun bindData() {
        // This callback repeats the same network-time request as the direct call below.
        bindInitLoadingEvent(vm, true) {
            TimeUtils.getNetworkTime(this){ reqData(it, SailingsRes()) }
        }
        TimeUtils.getNetworkTime(this){
            reqData(it,SailingsRes())
        }
        vm.signList.observe(this) {
            if (it.isEmpty()) {
                SignInActivity.enter(this, 2, SailingsRes())
                finish()
            } else adapter.setNewData(it)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarColorUtils.switchStatusBarTextColor(this, true)
        titleBar.setTitleText("选择签到班次")
        adapter.setOnItemShakeLessClickListener { _, position ->
            val item = adapter.data[position]
            TimeUtils.getNetworkTime(this){ reqData(it, item) }
        }
        vb.rvSignInList.layoutManager = LinearLayoutManager(this)
        vb.rvSignInList.adapter = adapter
    }

    fun reqData(time:Date,sailingsRes: SailingsRes) {
        // A schedule with no start time means "reload the list" rather than "sign in to this
        // schedule".
        if (sailingsRes.schedule_start_time.isNotEmpty()) {
            var diff = 0
            val nowTime = TimeUtils.getTimeText(time, "HH:mm:ss")
            // Both sides are "HH:mm:ss" strings, and zero-padded 24-hour text sorts in time order.
            // For example, now "08:30:00" with start "08:00:00" and sign_time "09:00:00" gives 1.
            // Being equal to either bound gives 2.
            if (nowTime > sailingsRes.schedule_start_time && nowTime < sailingsRes.sign_time) {
                diff = 1
            } else {
                diff = 2
            }
            // The result returns through onActivityResult with REQUEST_CODE_SIGN.
            SignInActivity.enterForResult(this, diff, sailingsRes, REQUEST_CODE_SIGN)
        } else {
            reqSignList(time)
        }
    }

    private fun reqSignList(time:Date) {
        // The day is taken from the network time, not the device clock.
        vm.getSignList(UserUtils.getToken(this), UserUtils.getDriverId(this), TimeUtils.dateToFormatIntDay(time))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only RESULT_OK reloads the list. Other result codes leave the screen as it is.
            REQUEST_CODE_SIGN -> if (resultCode == Activity.RESULT_OK)
                TimeUtils.getNetworkTime(this){
                    reqData(it,SailingsRes())
                }
        }
    }

    companion object {

        private const val REQUEST_CODE_SIGN = 100

        fun enter(context: Context) {
            context.startActivity(Intent(context, SignInListActivity::class.java))
        }

    }

}
