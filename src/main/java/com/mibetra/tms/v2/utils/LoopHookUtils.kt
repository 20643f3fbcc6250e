/*
 * Posts a task onto the main thread that runs the main looper inside a catch loop, so an exception
 * thrown while a message is handled ends up here instead of ending the thread. Each caught
 * throwable's stack trace becomes a list of trimmed lines. An IllegalStateException whose trace
 * mentions Toast$TN is reported and logged, and the looper is entered again; any other throwable
 * is rethrown.
 */
package com.mibetra.tms.v2.utils

import android.os.Looper
import com.mj.common.utils.postMain
import com.mj.tms.base.log
import com.mj.tms.base.arch.net.ReportManager
import java.io.ByteArrayOutputStream
import java.io.PrintStream

object LoopHookUtils {

    const val TAG = "LoopHookUtils"

    @JvmStatic
    fun hookInit() {
        postMain {
            // Looper.loop() runs here inside a posted message, so it is nested on the main thread;
            // a throwing message unwinds to this catch and not to the outer loop.
            loopForever()
        }
    }

    // Keeps the main looper running, swallowing known Toast crashes and rethrowing anything else
    private fun loopForever() {
        while (true) {
            try {
                Looper.loop()
            } catch (e: Throwable) {
                val traceList = exToStringList(e)
                if (isToast(e, traceList)) {
                    log("已hook此异常", TAG)
                    e.printStackTrace()
                } else {
                    throw e
                }
            }
        }
    }

    private fun isToast(e: Throwable, traceList: List<String>): Boolean {
        // Both checks are needed: the type check alone would swallow unrelated state errors, and
        // the Toast$TN match limits it to traces that pass through Toast's inner class. The report
        // is sent here, once for each swallowed crash.
        return if (e is IllegalStateException && listContains(traceList, "android.widget.Toast\$TN")) {
            ReportManager.reportLoopHook("Toast崩溃拦截", e)
            true
        } else {
            false
        }
    }

    private fun listContains(traceList: List<String>, st: String): Boolean {
        traceList.forEach { trace ->
            if (trace.contains(st)) {
                return true
            }
        }
        return false
    }

    private fun exToStringList(e: Throwable): List<String> {
        val baos = ByteArrayOutputStream()
        val stream = PrintStream(baos)
        e.printStackTrace(stream)
        val trace = baos.toString()
        stream.close()
        // Trimming drops the leading tabs and any "\r", so listContains matches substrings
        // whatever their indentation.
        return trace.split("\n").map { it.trim() }
    }
}
