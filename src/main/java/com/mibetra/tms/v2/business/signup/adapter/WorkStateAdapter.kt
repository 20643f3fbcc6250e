/*
 * Renders a day's attendance schedule entries as a vertical timeline. Each row shows a name, a
 * start-end time and a status label whose dot and text colors come from a fixed order of status
 * checks. convert picks the label from the item's sign, schedule and apply statuses. It then
 * passes two color resources to setWorkStateColor, which paints the dot fill and the label text.
 */
package com.mibetra.tms.v2.business.signup.adapter

import android.view.View
import androidx.annotation.ColorRes
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mj.common.utils.setTextColorRes
import com.mibetra.tms.R
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.databinding.ItemWorkStateBinding
import com.mibetra.tms.v2.business.signup.data.res.AttendanceRecordRes

class WorkStateAdapter : ViewBindingQuickAdapter<ItemWorkStateBinding, AttendanceRecordRes.AttendanceDateRes.AttendanceScheduleRes>() {
    override fun convert(holder: ViewBindingViewHolder<ItemWorkStateBinding>, item: AttendanceRecordRes.AttendanceDateRes.AttendanceScheduleRes) {
        val binding = holder.viewBinding

        // Connector lines are hidden at the ends of the list. With three rows, row 0 hides its
        // upper line, row 2 hides its lower line and row 1 shows both. A single row hides both.
        binding.viewUpLine.visibility = if (holder.getListPosition() == 0) View.GONE else View.VISIBLE
        binding.viewDownLine.visibility = if (holder.getListPosition() == itemCount - 1) View.GONE else View.VISIBLE

        //班次
        binding.tvSailingsName.text = item.name
        binding.tvSailingsTime.text = item.start_time + "-" + item.end_time

        // Late sign status is checked before any schedule status, so a late item shows the late
        // label even if its schedule_status would match a later branch. Each check also requires a
        // non-null constant, so a null constant never matches.
        if (null != ConstantsApi.SCHEDULE_SIGN_STATUS_LATE && item.schedule_sign_status == ConstantsApi.SCHEDULE_SIGN_STATUS_LATE) {
            binding.tvWorkState.setText("迟到")
            //红色
            setWorkStateColor(holder, R.color.color_FF4040, R.color.color_FF4040)

        } else if (null != ConstantsApi.SCHEDULE_STATUS_ABSENTEEISM && item.schedule_status == ConstantsApi.SCHEDULE_STATUS_ABSENTEEISM) {
            binding.tvWorkState.setText("旷工")
            //红色
            setWorkStateColor(holder, R.color.color_FF4040, R.color.color_FF4040)

        } else if (null != ConstantsApi.SCHEDULE_STATUS_LEAVE && item.schedule_status == ConstantsApi.SCHEDULE_STATUS_LEAVE) {
            binding.tvWorkState.setText("请假")
            //橙色
            setWorkStateColor(holder, R.color.color_FF9900, R.color.color_FF9900)

        } else if (null != ConstantsApi.SCHEDULE_STATUS_REST && item.schedule_status == ConstantsApi.SCHEDULE_STATUS_REST) {
            binding.tvWorkState.setText("休息")
            //灰色
            setWorkStateColor(holder, R.color.color_DDDDDD, R.color.color_333333)

        } else if (null != ConstantsApi.SCHEDULE_STATUS_WORK && item.schedule_status == ConstantsApi.SCHEDULE_STATUS_WORK) {
            binding.tvWorkState.setText("出车")
            //绿色
            setWorkStateColor(holder, R.color.color_40D27D, R.color.color_40D27D)

        } else if (null != ConstantsApi.SCHEDULE_STATUS_NO_PLAN && item.schedule_status == ConstantsApi.SCHEDULE_STATUS_NO_PLAN) {

            // Only in the no-plan case does apply_status decide the label: done, cancelled, or
            // anything else shown as not signed up.
            if (null != ConstantsApi.SCHEDULE_APPLY_STATUS_DONE && item.apply_status == ConstantsApi.SCHEDULE_APPLY_STATUS_DONE) {
                binding.tvWorkState.setText("已报名")
                //绿色
                setWorkStateColor(holder, R.color.color_40D27D, R.color.color_40D27D)

            } else if (null != ConstantsApi.SCHEDULE_APPLY_STATUS_CANCEL && item.apply_status == ConstantsApi.SCHEDULE_APPLY_STATUS_CANCEL) {
                binding.tvWorkState.setText("取消报名")
                //灰色
                setWorkStateColor(holder, R.color.color_DDDDDD, R.color.color_333333)

            } else {
                binding.tvWorkState.setText("未报名")
                //灰色
                setWorkStateColor(holder, R.color.color_DDDDDD, R.color.color_333333)

            }

        } else {
            // Unmatched statuses still clear the label and set grey colors, so a recycled row does
            // not keep the previous item's status.
            binding.tvWorkState.setText("")
            //灰色
            setWorkStateColor(holder, R.color.color_DDDDDD, R.color.color_333333)

        }

    }

    /**
     * colorId1 fills the dot shape and colorId2 colors the label text. The grey cases pass two
     * different resources, while the others pass the same one twice.
     */
    private fun setWorkStateColor(holder: ViewBindingViewHolder<ItemWorkStateBinding>, @ColorRes colorId1: Int, @ColorRes colorId2: Int) {
        holder.viewBinding.tvSailingsDot.buildShape().setSolidColorRes(colorId1)
        holder.viewBinding.tvWorkState.setTextColorRes(colorId2)
    }

}
