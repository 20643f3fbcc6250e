/*
 * Shows a schedule list that mixes title rows (week and date) with content rows (a name colored by
 * its apply status). The init block registers item types 0 and 1 with their bindings, and convert
 * switches on each item's own itemType, so both places must use the same numbers.
 */
package com.mibetra.tms.v2.business.signup.adapter

import com.jalnedor.widget.crvadapter.viewbinding.MultiViewBindingViewHolder
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingMultiItemQuickAdapter
import com.mj.common.utils.setTextColorRes
import com.mibetra.tms.R
import com.mibetra.tms.core.ConstantsApi
import com.mibetra.tms.databinding.ItemScheduleListContentBinding
import com.mibetra.tms.databinding.ItemScheduleListTitleBinding
import com.mibetra.tms.v2.business.signup.data.res.ScheduleListRes

class ScheduleAdapter : ViewBindingMultiItemQuickAdapter<ScheduleListRes.ScheduleRes>() {

    init {
        addItemType(0, ItemScheduleListTitleBinding::class.java)
        addItemType(1, ItemScheduleListContentBinding::class.java)
    }

    override fun convert(helper: MultiViewBindingViewHolder, item: ScheduleListRes.ScheduleRes) {
        when (item.itemType) {
            0 -> {
                val binding = helper.forceBinding(0) as ItemScheduleListTitleBinding

                binding.tvSailingsWeek.text = item.weekString
                binding.tvSailingsDate.text = item.dateString
            }

            1 -> {
                val binding = helper.forceBinding(1) as ItemScheduleListContentBinding

                binding.tvSailingsName.text = item.name

                // A null constant never matches, even against a null apply_status, so such rows
                // fall to the grey branch. Both branches set the text color and the fill, so a
                // recycled row never keeps the previous item's look.
                if (null != ConstantsApi.SCHEDULE_APPLY_STATUS_DONE && item.apply_status == ConstantsApi.SCHEDULE_APPLY_STATUS_DONE) {

                    binding.tvSailingsName.setTextColorRes(R.color.color_FFFFFF)
                    binding.tvSailingsName.buildShape().setSolidColorRes(R.color.color_main)

                } else {

                    binding.tvSailingsName.setTextColorRes(R.color.color_666666)
                    binding.tvSailingsName.buildShape().setSolidColorRes(R.color.color_F5F5F5)

                }
            }
        }
    }
}
