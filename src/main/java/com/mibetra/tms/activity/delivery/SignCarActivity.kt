/*
 * Lets a driver switch between working and resting. The screen reads work_sign_type from the App's
 * cached user info: 2 shows the resting state with a departure action, any other value shows the
 * started state with a rest action. Tapping the image disables it and sends upDriverStatus; both
 * callbacks enable it again, and on success the cached value flips, is saved and the texts are
 * redrawn. The toolbar's right text opens DrivingRecordActivity.
 */
package com.mibetra.tms.activity.delivery

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mibetra.tms.R
import com.mibetra.tms.activity.base.BaseActivity
import com.mibetra.tms.bean.delivery.UpDriverStatusBean
import com.mibetra.tms.core.App
import com.mibetra.tms.databinding.ActivitySignCarBinding
import com.mibetra.tms.helper.subscribe.RxView
import com.mibetra.tms.interfaceImp.mine.DriverImp
import com.mibetra.tms.utils.UserUtils
import java.util.Calendar
import java.util.Date

class SignCarActivity : BaseActivity(), DriverImp.upDriverCallback {
    lateinit var bind: ActivitySignCarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySignCarBinding.inflate(
            layoutInflater
        )
        setContentView(bind.root)
        initView()
        initListener()
    }

    private fun initListener() {
        RxView.click(
            bind.img, 1000L
        ) {
            // Disabling blocks another request until one of the callbacks enables the image again.
            bind.img.isEnabled = false
            DriverImp.upDriverStatus(this, this)
        }

        bind.toolbar.toolbarBack.setOnClickListener { finish() }
        bind.toolbar.toolbarRightText.text = getString(R.string.registration_record)
        bind.toolbar.toolbarRightText.visibility = View.VISIBLE
        bind.toolbar.toolbarRightText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.c_2396fb
            )
        )
        bind.toolbar.toolbarRightText.setOnClickListener {
            // Opens the record screen with no extras.
            BaseActivity.lanuch(
                this,
                DrivingRecordActivity::class.java,
                null
            )
        }
    }

    override fun initView() {
        bind.toolbar.toolbarTitle.text = getString(R.string.car_sign_up)
        bind.time.text = getDayOfWeek()
        upDriverStatusText()
    }

    private fun upDriverStatusText() {
        // Only the value 2 counts as resting; any other value, including 0, shows the started
        // state.
        if (App.get().userInfo.work_sign_type == 2) {
            bind.status.text = getString(R.string.resting)
            bind.statusText.text = getString(R.string.departure)
            bind.img.setImageResource(R.mipmap.chuche)
            bind.statusBottomText.text = getString(R.string.sign_car_departure)
        } else {
            bind.status.text = getString(R.string.starting)
            bind.statusText.text = getString(R.string.rest)
            bind.img.setImageResource(R.mipmap.xiuxi)
            bind.statusBottomText.text = getString(R.string.sign_car_prompt)
        }
    }

    private fun getDayOfWeek(): String {
        val cal = Calendar.getInstance()
        cal.time = Date()
        var week = ""
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps Monday to 1;
        // Sunday becomes 0 and falls into else.
        when (cal[Calendar.DAY_OF_WEEK] - 1) {
            1 -> week = getString(R.string.monday)
            2 -> week = getString(R.string.tuesday)
            3 -> week = getString(R.string.wednesday)
            4 -> week = getString(R.string.thursday)
            5 -> week = getString(R.string.friday)
            6 -> week = getString(R.string.saturday)
            else -> week = getString(R.string.sunday)
        }
        // Yields a leading space, an unpadded month and day and the weekday name, e.g. month index
        // 2, day 5, Wednesday gives " 3-5 " followed by the Wednesday string.
        return " " + (cal[Calendar.MONTH] + 1) + "-" + cal[Calendar.DAY_OF_MONTH] + " " + week
    }

    override fun getDriverStatusSuccess(driverBean: UpDriverStatusBean?) {
        bind.img.isEnabled = true
        val user = App.get().userInfo
        // Flips locally after the server accepts: 2 becomes 1, and every other value becomes 2.
        user.work_sign_type = if (user.work_sign_type == 2) 1 else 2
        // The cached user is saved before the redraw so the new state is kept.
        UserUtils.saveUserinfo(this, user, false)
        upDriverStatusText()
    }

    override fun getDriverStatusFailed(throwable: Throwable?) {
        // On failure the stored status is left unchanged and the image can be tapped again.
        bind.img.isEnabled = true
        processError(throwable)
    }
}
