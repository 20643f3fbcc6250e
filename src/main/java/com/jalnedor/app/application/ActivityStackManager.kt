/*
 * Keeps its own stack of live activities through application lifecycle callbacks, so any code can
 * find the top or previous activity, finish activities by instance, class or name, and test for
 * background state. init must run once before the stack reflects anything. onCreated pushes and
 * onDestroyed removes, while the finish helpers also remove entries at once, so the stack changes
 * before the system destroys the activity. A count of activities started but not yet stopped
 * drives isBackground.
 */
package com.jalnedor.app.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Stack
import kotlin.jvm.JvmStatic

object ActivityStackManager {
    private val activityStack: Stack<Activity> = Stack()
    private var isInit = false

    //应用程序实现onCreate时调用即可
    @JvmStatic
    fun init(application: Application) {
        // Guard so a second call does not register a second set of callbacks and count each
        // activity twice.
        if (isInit) return
        isInit = true
        application.registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityStack.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                activityStopCount++
            }

            override fun onActivityStopped(activity: Activity) {
                activityStopCount--
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityStack.remove(activity)
            }
        })
    }

    /**
     * 获取前一个活动
     *
     * @return 返回前一个活动
     */
    @JvmStatic
    fun preActivity(): Activity? {
        // With fewer than two activities the index is negative and getOrNull yields null.
        return activityStack.getOrNull(activityStack.size - 2)
    }

    //结束Activity
    @JvmStatic
    fun finishActivity(
        activity: Activity? = getCurrentActivity()
    ) {
        activity?.let {
            activityStack.remove(activity)
            activity.finish()
        }
    }

    //结束指定的Activity
    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        finishActivity(cls.name)
    }

    //结束指定的Activity
    @JvmStatic
    fun finishActivity(clsName: String) {
        // Walks from the top down so removing an entry does not shift the indices still to be
        // visited; every matching instance is finished.
        for (i in activityStack.size - 1 downTo 0) {
            if (activityStack[i].javaClass.name == clsName) {
                finishActivity(activityStack[i])
            }
        }
    }

    //结束所有Activity
    @JvmStatic
    fun finishAllActivity(vararg ignoreActivity: Activity) {
        when (ignoreActivity.size) {
            0 -> {
                for (activity in activityStack) activity.finish()
                activityStack.clear()
            }
            1 -> {
                for (activity in activityStack) {
                    if (activity != ignoreActivity[0]) {
                        activity.finish()
                    }
                }
                // Afterwards the stack holds only the kept activity, whether or not it was in the
                // stack before.
                activityStack.clear()
                activityStack.add(ignoreActivity[0])
            }
            else -> {
                for (i in activityStack.size - 1 downTo 0) {
                    if (!ignoreActivity.contains(activityStack[i]))
                        finishActivity(activityStack[i])
                }
            }
        }
    }

    //返回指定的Activity,不存在栈内时将自动销毁要关闭的activity
    @JvmStatic
    fun returnToActivity(cls: Class<*>) {
        // If no activity of the class is in the stack, this finishes every activity until the
        // stack is empty.
        while (activityStack.size > 0 && activityStack.peek().javaClass != cls) {
            finishActivity(activityStack.peek())
        }
    }

    //当前Activity是否已打开
    @JvmStatic
    fun isOpenedActivity(cls: Class<*>): Boolean {
        for (activity in activityStack) if (cls == activity.javaClass) {
            return true
        }
        return false
    }

    //当前Activity
    @JvmStatic
    fun getCurrentActivity(): Activity? {
        return if (activityStack.size > 0) {
            activityStack[activityStack.size - 1]
        } else null
    }

    /**
     * @return 当前App是否处于后台 运行时准确, app被结束后不准确
     */
    @JvmStatic
    fun isBackground(): Boolean {
        // Also true before any activity has started, since the count begins at 0.
        return activityStopCount <= 0
    }

    @JvmStatic
    fun getNowStack(): List<Activity> = arrayListOf<Activity>().apply {
        addAll(activityStack)
    }

    private var activityStopCount = 0
}
