/*
 * Small helpers: debug-only logging with a time and thread suffix, a launcher call that builds its
 * Intent lazily, and closing an activity by its router path.
 */
package com.mj.tms.base

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.jalnedor.app.application.ActivityStackManager
import com.mj.tms.base.arch.ArchConfig
import com.mj.tms.base.arch.router.PRouter

fun String.log(secondTag: String = "") {
    if (ArchConfig.debug) {
        // Writes the second tag, the message, the current time in milliseconds and the thread
        // name, under the tag "arch--".
        Log.i("arch--", secondTag + " " + this + " " + System.currentTimeMillis() + ":Thread:" + Thread.currentThread().name)
    }
}

fun String.logBundleParams(pageName: String) {
    log("BundleParams:F$pageName")
}

inline fun ActivityResultLauncher<Intent>.launch(block: () -> Intent) {
    launch(block())
}

fun ActivityStackManager.finishByRouter(path: String) {
    // If the path maps to no activity class, nothing is finished.
    val activityClass = PRouter.findActivityClass(path) ?: return
    ActivityStackManager.finishActivity(activityClass)
}
