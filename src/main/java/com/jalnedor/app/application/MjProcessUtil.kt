/*
 * Finds the current process name, through Application.getProcessName on API 28 and above or else
 * by matching this pid among running processes, and treats the main process as the one named after
 * the package.
 */
package com.jalnedor.app.application

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import kotlin.jvm.JvmStatic

object MjProcessUtil {

    /**
     * 获得当前进程的名字
     */
    @JvmStatic
    fun getCurrentProcessName(): String {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            return Application.getProcessName()
        val pid = android.os.Process.myPid()
        val activityManager = ApplicationInitManager.app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // An empty string comes back when the list is null or has no entry for this pid, so
        // isMainProcess then reports false.
        for (info in activityManager.runningAppProcesses ?: return "") {
            if (info.pid == pid) return info.processName
        }
        return ""
    }

    @JvmStatic
    fun isMainProcess(): Boolean = ApplicationInitManager.app.packageName == getCurrentProcessName()
}
