/*
 * Helpers that post work to one shared main-looper Handler or to a given Handler; the removeRepeat
 * variants first drop pending posts of the same Runnable, so that instance stays queued only once.
 */
@file:JvmName("HandlerKt")

package com.mibetra.commonmodule.ext

import android.os.Handler
import android.os.Looper

private val globalHandler = Handler(Looper.getMainLooper())

fun removeGlobalRunnable(runnable: Runnable) {
    globalHandler.removeCallbacks(runnable)
}

fun Handler.postDelayed(mills: Long, run: () -> Unit) {
    postDelayed(run, mills)
}

fun Handler.postDelayed(mills: Long, removeRepeat: Boolean, run: Runnable) {
    // removeCallbacks matches the given Runnable instance, so only posts of this exact object are
    // dropped.
    if (removeRepeat) {
        removeCallbacks(run)
    }
    postDelayed(run, mills)
}

fun postMain(run: () -> Unit) {
    globalHandler.post(run)
}


fun postMain(removeRepeat: Boolean, run: Runnable) {
    if (removeRepeat) {
        globalHandler.removeCallbacks(run)
    }
    globalHandler.post(run)
}

fun postMainDelayed(mills: Long, run: () -> Unit) {
    globalHandler.postDelayed(mills, run)
}

fun postMainDelayed(mills: Long, removeRepeat: Boolean, run: Runnable) {
    globalHandler.postDelayed(mills, removeRepeat, run)
}
