/*
 * Shows each sailing as a single line of text: its name, a space, then the sign-in time label and
 * sign_time.
 */
package com.mibetra.tms.v2.business.signin.adapter

import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mibetra.tms.databinding.ItemSignInInfoBinding
import com.mibetra.tms.v2.business.signup.data.res.SailingsListRes

class SignInInfoAdapter :
    ViewBindingQuickAdapter<ItemSignInInfoBinding, SailingsListRes.SailingsRes>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemSignInInfoBinding>,
        item: SailingsListRes.SailingsRes
    ) {
        // A single TextView holds both parts, unlike SignInAdapter, which splits them across two
        // views.
        holder.viewBinding.tvSailingsInfo.text="${item.getSailingsName()} 最晚签到时间：${item.sign_time}"
    }
}
