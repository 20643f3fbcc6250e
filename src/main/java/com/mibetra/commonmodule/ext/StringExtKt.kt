/*
 * String helpers: toast shows non-empty text, posting to the main thread when called elsewhere,
 * and log writes only while ArchConfig.debug is true.
 */
@file:JvmName("StringExtKt")

package com.mibetra.commonmodule.ext

import android.os.Looper
import android.util.Log
import com.jalnedor.widget.toast.ToastUtils
import com.mibetra.commonmodule.ArchConfig

@JvmOverloads
fun String?.toast(replace: Boolean = false): Unit {
    if (this.isNullOrEmpty()) {
        return
    }
    val isMainThread = Looper.myLooper() == Looper.getMainLooper()
    if (isMainThread) {
        ToastUtils.show(this, replace = replace)
    } else {
        postMain {
            ToastUtils.show(this, replace = replace)
        }
    }
}


fun String.log(secondTag: String = "") {
    if (ArchConfig.debug) {
        // Each line carries the tag, message, epoch millis and thread name.
        Log.i("arch--", "$secondTag ${this} ${System.currentTimeMillis()}:Thread:${Thread.currentThread().name}")
    }
}
