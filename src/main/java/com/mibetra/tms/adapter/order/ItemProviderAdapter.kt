/*
 * Shows each provider's name in the shared filter-row layout and highlights only the row at
 * selectedIndex in the accent colour. selected() moves the highlight and redraws every row.
 */
package com.mibetra.tms.adapter.order

import androidx.core.content.ContextCompat

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.R
import com.mibetra.tms.bean.waybill.ProviderBean
import com.mibetra.tms.databinding.ItemOnlyFilterBinding

class ItemProviderAdapter :
    ViewBindingQuickAdapter<ItemOnlyFilterBinding, ProviderBean.ProviderItemBean>() {
    /**
     * Defaults to 0, so the first provider appears selected before any call to selected().
     */
    private var selectedIndex = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemOnlyFilterBinding>,
        item: ProviderBean.ProviderItemBean
    ) {
        val tvContent = holder.viewBinding.tvContent
        tvContent.text = item.provider_name


        // Matched against holder.layoutPosition; an index outside the list range leaves every row
        // gray.
        if (selectedIndex == holder.layoutPosition) {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))

        } else {
            tvContent.setTextColor(ContextCompat.getColor(mContext, R.color.gray_333))

        }
    }

    fun selected(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // Rebinds every row so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged()
    }
}
