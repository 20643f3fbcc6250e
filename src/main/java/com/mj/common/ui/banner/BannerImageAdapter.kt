/*
 * Binds banner pages whose data are image URLs, where each page's root view is a rounded image
 * view.
 */
package com.mj.common.ui.banner

import com.jalnedor.widget.round.RoundedImageView
import com.mj.common.ui.R
import com.mj.common.utils.loadUrl
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class BannerImageAdapter : BaseBannerAdapter<String>() {

    private var roundPx: Int = 0

    override fun getLayoutId(viewType: Int): Int = R.layout.ui_item_banner_image

    override fun bindData(holder: BaseViewHolder<String>, data: String, position: Int, pageSize: Int) {
        val roundImageView = holder.itemView as RoundedImageView
        roundImageView.setCornerRadius(roundPx)
        roundImageView.loadUrl(mList[position])
    }

    /**
     * Stores the corner radius in pixels and rebinds all pages, so the new radius also applies to
     * pages already shown.
     */
    fun setRound(roundPx: Int) {
        this.roundPx = roundPx
        notifyDataSetChanged()
    }

}
