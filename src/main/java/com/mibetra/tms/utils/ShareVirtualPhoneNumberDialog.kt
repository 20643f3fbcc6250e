/*
 * Shows a virtual phone number in a dialog with a live countdown of how long it stays valid. The
 * number is set in convertView, and tapping confirm copies it to the clipboard and closes the
 * dialog. initData starts a per-second CountDownTimer whose ticks write the remaining time through
 * timeConversion and which closes the dialog when time runs out. onDismiss cancels the timer, so
 * closing early stops any further ticks.
 */
package com.mibetra.tms.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.Html
import androidx.activity.ComponentActivity
import com.jalnedor.app.basedialog.BaseViewBindingDialog
import com.mibetra.tms.databinding.ShareVirtualPhoneNumberDialogBinding

class ShareVirtualPhoneNumberDialog(
    activity: ComponentActivity,
    private val tel : String,
    private val time: Int
) : BaseViewBindingDialog<ShareVirtualPhoneNumberDialogBinding>(activity) {

    private var mCountDownTimer: CountDownTimer? = null

    override fun onShow() {
    }

    override fun onDestroyDialog() {
    }

    override fun convertView(binding: ShareVirtualPhoneNumberDialogBinding) {
        // Html.fromHtml with a mode flag exists only from API 24, so older devices use the
        // one-argument form; both render the number in the font colour.
        binding.tvVirtualPhone.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml("虚拟号：<font color='#2396FB'>$tel</font>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml("虚拟号：<font color='#2396FB'>$tel</font>")
        }
        binding.tvConfirm.setOnClickListener {
            copyContentToClipboard(tel, activity)
            dismiss()
        }
    }

    /**
     * 时间转换
     * @param time 传入秒 为单位
     * @return 00:00:00
     */
    fun timeConversion(time: Int): String {
        var hours = 0
        var remainder = 0
        var minutes = 0
        var seconds = 0
        if (time >= 3600) {
            hours = time / 3600
            remainder = time % 3600
            if (remainder != 0) {
                if (remainder >= 60) {
                    minutes = remainder / 60
                    seconds = remainder % 60
                    if (seconds == 0) {
                        seconds = 0
                    }
                } else {
                    minutes = 0
                    seconds = remainder
                }
            } else {
                // 整点
                minutes = 0
                seconds = 0
            }
        } else {
            hours = 0
            // 小于一小时
            minutes = time / 60
            seconds = time % 60
            if (seconds == 0) {
                seconds = 0
            }
        }
        // Padding adds a leading zero only below 10, so each part is at least two characters wide.
        val sHours = StringBuilder()
            .append(if (hours < 10) "0$hours" else hours)
            .append(':')
            .append(if (minutes < 10) "0$minutes" else minutes)
            .append(':').append(if (seconds < 10) "0$seconds" else seconds).toString()
        return sHours
    }

    override fun initData() {
        // Runs for time seconds and ticks every 1,000 ms; a time of 90 gives a 90,000 ms timer.
        mCountDownTimer = object : CountDownTimer(time * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Remaining milliseconds are cut down to whole seconds, so 89,999 ms shows as 89
                // seconds, "00:01:29".
                binding.tvMobileExpire.text = "剩余有效时间："+ timeConversion((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                dismiss()
            }
        }
        mCountDownTimer?.start()
    }

    /**
     * Cancels the countdown so no tick writes to the binding after the dialog is gone, whether it
     * closed by confirm, timeout or another dismiss.
     */
    override fun onDismiss() {
        mCountDownTimer?.cancel()
    }

    private fun copyContentToClipboard(content: String, context: Context) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", content)
        cm.setPrimaryClip(mClipData)
    }
}
