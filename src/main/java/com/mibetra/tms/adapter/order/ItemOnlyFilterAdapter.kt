/*
 * Shows each driver's name and colours the row at selectedIndex in the accent colour and every
 * other row gray. selected() moves the highlight and redraws the whole list.
 */
package com.mibetra.tms.adapter.order

import androidx.core.content.ContextCompat

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.R
import com.mibetra.tms.bean.mine.DriverItemBean
import com.mibetra.tms.databinding.ItemOnlyFilterBinding

class ItemOnlyFilterAdapter : ViewBindingQuickAdapter<ItemOnlyFilterBinding, DriverItemBean>() {
    /**
     * Starts at 0, so the first row is highlighted before selected() is ever called.
     */
    private var selectedIndex = 0

    override fun convert(holder: ViewBindingViewHolder<ItemOnlyFilterBinding>, item: DriverItemBean) {
        val tvContent = holder.viewBinding.tvContent
        tvContent.text = item.driver_name
        // Compared with holder.layoutPosition, so the index passed to selected() must count rows
        // the same way the list lays them out.
        if (selectedIndex == holder.layoutPosition) {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
        } else {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333))
        }
    }

    fun selected(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // A full refresh is needed so the previously highlighted row is rebound and turns gray
        // again.
        notifyDataSetChanged()
    }
}
