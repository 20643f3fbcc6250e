/*
 * Holds sentinel constants for unset values and a logcat helper that writes only when
 * UtilsConfig.debug is set.
 */
package com.mj.common.utils

import android.util.Log

const val UN_INITIALIZE_LONG = -1L
const val UN_INITIALIZE_STRING_NUMBER = "-1"

/**
 * when debug logcat message
 */
fun String.log(secondTag: String = "") {
    if (UtilsConfig.debug) {
        Log.i("arch--", "$secondTag $this ${System.currentTimeMillis()}")
    }
}
