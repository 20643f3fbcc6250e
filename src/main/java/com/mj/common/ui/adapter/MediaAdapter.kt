/*
 * Shows media thumbnails with rounded corners. In select mode each thumbnail also has a delete
 * button, which removes the item from the adapter and then reports its position.
 */
package com.mj.common.ui.adapter

import android.view.View
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import com.mj.common.ui.databinding.UiItemMediaImageBinding
import com.mj.common.utils.loadUrl
import com.mj.common.utils.setOnShakeLessClickListener
import com.mj.common.utils.preview.MediaInfo

/**
 *
 * @param imageViewRadius item的原圆角
 *
 */
class MediaAdapter(private val imageViewRadius: Int = 0) : ViewBindingQuickAdapter<UiItemMediaImageBinding, MediaInfo>() {

    private var deletedCallBack: ((Int) -> Unit)? = null

    /**
     * True shows the delete buttons and false hides them; setting it redraws every item.
     */
    var selectOrPreview: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: ViewBindingViewHolder<UiItemMediaImageBinding>, item: MediaInfo) {
        holder.viewBinding.apply {
            imgPic.run {
                setCornerRadius(imageViewRadius)
                loadUrl(item.url)
            }
            if (selectOrPreview) {
                imgDelete.visibility = View.VISIBLE
                imgDelete.setOnShakeLessClickListener {
                    // The position is read when the button is clicked, not when the item is bound,
                    // and the callback receives that index after the item has already been
                    // removed.
                    val position = holder.getListPosition()
                    remove(position)
                    deletedCallBack?.invoke(position)
                }
            } else {
                imgDelete.visibility = View.GONE
            }

        }
    }

    fun setOnDeletedCallBack(callBack: ((Int) -> Unit)?) {
        deletedCallBack = callBack
    }

}
