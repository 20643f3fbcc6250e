/*
 * Function forms that each return or set the matching extension property unchanged, adding no
 * logic of their own.
 */
package com.mj.common.utils

import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * 函数写法，同 [dp]、[toColorInt]、[textSizePx]
 */
fun Int.getDp(): Int = dp

fun Float.getDp(): Int = dp

@ColorInt
fun Int.getToColorInt(): Int = toColorInt

fun TextView.setTextSizePx(px: Int) {
    textSizePx = px
}
