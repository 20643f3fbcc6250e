/*
 * Gives empty default bodies to the seven lifecycle callbacks overridden here, so an implementer
 * overrides only the ones it needs and the others do nothing.
 */
package com.jalnedor.app.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 空实现的生命周期回调，只重写需要的方法
 */
interface SimpleActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
