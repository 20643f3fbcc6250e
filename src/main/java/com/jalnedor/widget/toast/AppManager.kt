/*
 * Keeps a count of activities in the started state, raised in onActivityStarted and lowered in
 * onActivityStopped once register has attached it to the Application. isBackground reads only that
 * count. The other lifecycle callbacks do nothing.
 */
package com.jalnedor.widget.toast

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 统计已启动（started）的 Activity 数量，判断 app 是否在后台
 */
class AppManager private constructor() : Application.ActivityLifecycleCallbacks {

    /**
     * For example: A starts, B starts, A stops leaves 1, so isBackground is false. When B stops,
     * the count is 0 and isBackground is true.
     */
    private var startedCount = 0

    /**
     * 没有处于 started 状态的 Activity 时为 true
     */
    val isBackground: Boolean
        get() = startedCount <= 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * The private constructor makes this the only way to get an instance, and the instance is
         * registered before it is returned.
         */
        fun register(app: Application): AppManager {
            return AppManager().also { app.registerActivityLifecycleCallbacks(it) }
        }
    }
}
