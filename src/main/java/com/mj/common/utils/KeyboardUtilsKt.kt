/*
 * Activity and Fragment extensions that pass a view to KeyboardUtils, and do nothing when the
 * window or view is null.
 */
@file:JvmName("KeyboardUtilsKt")

package com.mj.common.utils

import android.app.Activity

import androidx.fragment.app.Fragment

fun Activity.hideKeyboard(){
    window?.decorView?.let { KeyboardUtils.hideKeyboard(it) }
}

fun Fragment.hideKeyboard(){
    activity?.window?.decorView?.let { KeyboardUtils.hideKeyboard(it) }
}

fun Activity.setOnKeyboardChangedListener(onChangedListener: (Boolean) -> Unit){
    window?.decorView?.let { KeyboardUtils.setOnKeyboardChangedListener(it, onChangedListener) }
}

fun Fragment.setOnKeyboardChangedListener(onChangedListener: (Boolean) -> Unit){
    // The Fragment version listens on the fragment's own view, so it only works once that view
    // exists.
    this.view?.let { KeyboardUtils.setOnKeyboardChangedListener(it, onChangedListener) }
}
