package com.mj.common.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * @param url 支持 uri(asset,file,res) , url(http \ https)
 */
fun ImageView.loadUrl(
    url: String?,
    @DrawableRes defaultImage: Int = R.drawable.ic_empty_default
) {
    // Uses this view's context, so a finishing Activity skips the load.
    GlideUtils.loadUrl(this, url, defaultImage)
}
