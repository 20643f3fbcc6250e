/*
 * Lists ISailings items for picking, showing only each item's sailings name in a single row
 * layout.
 */
package com.mibetra.tms.v2.business.signup.adapter

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.databinding.ItemSchedulePickerBinding
import com.mibetra.tms.v2.business.signup.data.ISailings

class SchedulePickerAdapter : ViewBindingQuickAdapter<ItemSchedulePickerBinding, ISailings>() {
    override fun convert(holder: ViewBindingViewHolder<ItemSchedulePickerBinding>, item: ISailings) {
        // The text is whatever getSailingsName() returns, with no formatting added.
        holder.viewBinding.tvSailingsName.setText(item.getSailingsName())
    }
}
