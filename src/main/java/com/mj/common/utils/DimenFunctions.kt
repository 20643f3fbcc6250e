/*
 * Top-level functions that take the value as an argument and return its dp, dpF or toColorInt
 * extension property, with Int and Float overloads for the dp forms.
 */
package com.mj.common.utils

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * 函数写法，同 [dp]、[dpF]、[toColorInt]
 */
fun getDp(value: Int): Int = value.dp

fun getDp(value: Float): Int = value.dp

fun getDpF(value: Int): Float = value.dpF

fun getDpF(value: Float): Float = value.dpF

@ColorInt
fun getToColorInt(@ColorRes id: Int): Int = id.toColorInt
