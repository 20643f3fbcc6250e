/*
 * Renders IRecord rows with date, schedule and state. A type label is added only when the adapter
 * is built with type 2 or 3.
 */
package com.mibetra.tms.v2.business.signup.adapter

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.databinding.ItemScheduleRecordBinding
import com.mibetra.tms.v2.business.signup.data.IRecord

class ScheduleRecordAdapter(val type: Int) : ViewBindingQuickAdapter<ItemScheduleRecordBinding, IRecord>() {
    override fun convert(holder: ViewBindingViewHolder<ItemScheduleRecordBinding>, item: IRecord) {
        val binding = holder.viewBinding

        binding.tvRecordDate.setText(item.getDate())
        binding.tvRecordSailings.setText(item.getSchedule())
        binding.tvRecordState.setText(item.getState())

        // type is fixed for the adapter's lifetime, so every row takes the same branch. For any
        // other value, tvRecordType is never touched here.
        if (type == 2 || type == 3) {
            binding.tvRecordType.visibility = View.VISIBLE
            binding.tvRecordType.setText(item.getType())
        }

    }
}
