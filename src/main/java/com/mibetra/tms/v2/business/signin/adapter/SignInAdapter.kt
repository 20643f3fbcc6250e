/*
 * Binds one sailing per list row: its name in one view and, in a second view, a fixed label
 * followed by its sign_time.
 */
package com.mibetra.tms.v2.business.signin.adapter

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.databinding.ItemSignInBinding
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes

/**
 * Rows use ItemSignInBinding views and SailingsListRes.SailingsRes items, with the list supplied
 * through the base adapter.
 */
class SignInAdapter :
    ViewBindingQuickAdapter<ItemSignInBinding, SailingsListRes.SailingsRes>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemSignInBinding>,
        item: SailingsListRes.SailingsRes
    ) {
        holder.viewBinding.apply {
            tvSailingsTime.text = item.getSailingsName()
            // sign_time is placed after the label without any formatting.
            tvSignInTime.text = "最晚签到时间：${item.sign_time}"
        }
    }
}
