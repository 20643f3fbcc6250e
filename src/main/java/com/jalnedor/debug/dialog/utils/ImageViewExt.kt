/*
 * Sets the view's bitmap from NetUtils.loadBitmap's callback, and leaves the view unchanged on
 * null.
 */
package com.jalnedor.debug.dialog.utils

import android.widget.ImageView

fun ImageView.load(url: String) {
    NetUtils.loadBitmap(url) {
        it?.let {
            setImageBitmap(it)
        }
    }
}
