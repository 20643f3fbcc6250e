/*
 * Resolves color resource IDs to color ints through ContextCompat.getColor. The Activity, Fragment
 * and Dialog extensions use the application context through toColorInt. The View and Context
 * versions use the context they are given, so theme-dependent colors can resolve differently.
 */
@file:JvmName("ColorExtKt")

package com.mj.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Activity.findColor(@ColorRes id: Int): Int {
    return id.toColorInt
}

fun Fragment.findColor(@ColorRes id: Int): Int {
    return id.toColorInt
}

fun View.findColor(@ColorRes id: Int): Int {
    return id.toColorInt(context)
}

fun Dialog.findColor(@ColorRes id: Int): Int {
    return id.toColorInt
}

fun findColor(context: Context, @ColorRes id: Int): Int {
    return id.toColorInt(context)
}

/**
 * 需要在任何时候任意调用此属性时使用
 */
val Int.toColorInt: Int
    get() = toColorInt(UtilsConfig.app)

/**
 * Defaults to the application context, so it can be called anywhere after UtilsConfig.app is set.
 */
@ColorInt
fun Int.toColorInt(context: Context = UtilsConfig.app): Int {
    return ContextCompat.getColor(context, this)
}
