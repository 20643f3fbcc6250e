/*
 * Builds time-based text. One shared formatter renders milliseconds as
 * year-month-day-hour-minute-second, and the UUID variant appends a random UUID directly after the
 * date, with no separator.
 */
package com.jalnedor.service.fcss.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

internal object TimeUtils {

    @SuppressLint("SimpleDateFormat")
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")

    fun getFormatDate(timeMillis: Long = System.currentTimeMillis()): String {
        // SimpleDateFormat keeps mutable state, so each call locks the shared instance.
        return synchronized(simpleDateFormat) { simpleDateFormat.format(Date(timeMillis)) }
    }

    fun getFormatDateWithUUID(timeMillis: Long = System.currentTimeMillis()): String {
        return getFormatDate(timeMillis) + UUID.randomUUID()
    }
}
