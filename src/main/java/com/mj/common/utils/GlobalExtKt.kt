/*
 * Scales design sizes so that 375 design units span the full screen width, and converts pixels
 * back to dp.
 */
package com.mj.common.utils

import android.content.res.Resources

private const val UI_DEFAULT_SCREEN = 375

val Float.dpF
    get() = (this * Resources.getSystem().displayMetrics.widthPixels / UI_DEFAULT_SCREEN)

val Float.dp
    get() = dpF.toInt()

val Int.dpF
    get() = dp.toFloat()

/**
 * Integer division truncates, so on a 1080px-wide screen 10.dp gives 10800/375 = 28, not 28.8.
 */
val Int.dp: Int
    get() = this * Resources.getSystem().displayMetrics.widthPixels / UI_DEFAULT_SCREEN

val Int.toDp
    get() = this / Resources.getSystem().displayMetrics.density + 0.5f
