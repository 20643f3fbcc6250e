/*
 * Shows a dialog with year, month and day wheels limited to startDate through endDate and opened
 * at defaultDate. Each date the helper reports rebuilds the Chinese date label at the top. The
 * type decides whether the day wheel and the day part of the label appear. Only the commit button
 * passes the chosen Date to the listener, then closes the dialog.
 */
package com.mibetra.tms.v2.business.signup

import android.view.Gravity
import android.view.View
import androidx.activity.ComponentActivity
import com.mj.common.utils.findColor
import com.mj.tms.base.arch.dialog.ArchDialog
import com.mibetra.tms.R
import com.mibetra.tms.databinding.DialogDatePickerBinding
import com.mibetra.tms.v2.utils.WheelViewHelper
import java.util.Calendar
import java.util.Date

class DatePickerDialog(
    activity: ComponentActivity,
    private val title: String,
    private val startDate: Calendar,
    private val endDate: Calendar,
    private val defaultDate: Calendar,
    private val type: Int,
    private val onSelectSingleDateListener: (Date) -> Unit,
) : ArchDialog<DialogDatePickerBinding>(activity) {

    override fun convertView(binding: DialogDatePickerBinding) {
        binding.tvDatePickerTitle.text = title
        // Closing this way dismisses without calling the listener.
        binding.ivCloseBtn.setOnClickListener { dismiss() }
        // The lambda turns the helper's Date into the label text. Calendar.MONTH is zero-based, so
        // a month value of 2 is shown as 3月.
        val wheelViewHelper = WheelViewHelper(
            binding.wvYearPicker, binding.wvMonthPicker, binding.wvDayPicker
        ) { date: Date ->
            run {
                val calendar = Calendar.getInstance()
                calendar.time = date
                var str = "${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月"
                // Only the year-month-day type appends the day, so year-month mode shows just year
                // and month.
                if (type == TYPE_YEAR_MONTH_DAY) {
                    str += "${calendar[Calendar.DAY_OF_MONTH]}日"
                }
                binding.tvSelectedDate.text = str
            }
        }
        if (type == TYPE_YEAR_MONTH) {
            //隐藏日期
            wheelViewHelper.setDayWheelViewVisibility(View.GONE)
        }
        wheelViewHelper.setLabels("年", "月", "日")
        wheelViewHelper.setCyclic(false)
        wheelViewHelper.setDividerColor(findColor(R.color.color_333333))
        wheelViewHelper.setLineSpacingMultiplier(2f)
        wheelViewHelper.setContentTextSize(20f)
        wheelViewHelper.setTextGravity(Gravity.CENTER)
        wheelViewHelper.setTextColorOut(findColor(R.color.color_666666))
        wheelViewHelper.setTextColorCenter(findColor(R.color.color_333333))
        wheelViewHelper.isCenterLabel(false)
        wheelViewHelper.setRangDate(startDate, endDate)
        // The month from defaultDate is passed zero-based, as Calendar stores it.
        wheelViewHelper.setPicker(
            defaultDate[Calendar.YEAR], defaultDate[Calendar.MONTH], defaultDate[Calendar.DAY_OF_MONTH]
        )

        binding.tvCommit.setOnClickListener {
            // The listener runs before dismiss and gets whatever date the wheels hold at that
            // moment.
            onSelectSingleDateListener.invoke(wheelViewHelper.getSelectedDate())
            dismiss()
        }
    }

    companion object {
        /**
         * Compared against type. Any other value keeps the day wheel visible but leaves the day
         * out of the label.
         */
        const val TYPE_YEAR_MONTH_DAY = 1 // 年月日
        const val TYPE_YEAR_MONTH = 2 // 年月
    }
}
