/*
 * Two wrappers call startActivity or startActivityForResult inside a try: any Exception is printed
 * and swallowed, and it is rethrown after printing only when UtilsConfig.debug is true.
 */
package com.mj.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 启动失败时只打印异常，debug 时抛出
 */
fun Context.safetyStartActivity(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        if (UtilsConfig.debug) {
            throw e
        }
    }
}

fun Activity.safetyStartActivityForResult(intent: Intent, requestCode: Int) {
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: Exception) {
        e.printStackTrace()
        if (UtilsConfig.debug) {
            throw e
        }
    }
}
