/*
 * Keeps an in-memory log of activity lifecycle events and renders it as text for reports. init
 * registers callbacks on the Application, and each event goes through addNewState. addNewState
 * adds to the last entry when the same activity instance fires again, otherwise starts a new
 * entry, then trims the list and clears the cached text. getCurrentStackString builds the text
 * lazily and reuses it until the next event. The list and the cache are plain fields with no
 * synchronization.
 */
package com.jalnedor.service.report.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList
import java.util.TimeZone

object ActivityStackLogManager {

    private val activityStateList = LinkedList<ActivityStateInfo>()
    /**
     * Cached rendering of activityStateList, cleared to null by every addNewState.
     */
    private var lastStackString: String? = null

    //最大缓存数量，达到后只保留前25条和后50条
    private const val maxCacheSize = 200
    /**
     * rawOffset excludes daylight saving and is read once, when the object is first used.
     */
    private val timeZoneRawOffset = TimeZone.getDefault().rawOffset
    private const val oneDayMillis = 24 * 60 * 60 * 1000

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                addNewState(activity, "created")
            }

            override fun onActivityStarted(activity: Activity) {
                addNewState(activity, "started")
            }

            override fun onActivityResumed(activity: Activity) {
                addNewState(activity, "resumed")
            }

            override fun onActivityPaused(activity: Activity) {
                addNewState(activity, "paused")
            }

            override fun onActivityStopped(activity: Activity) {
                addNewState(activity, "stopped")
            }

            override fun onActivityDestroyed(activity: Activity) {
                addNewState(activity, "destroyed")
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                //do nothing
            }
        })
    }

    fun getCurrentStackString(): String {
        return lastStackString ?: stackToString().also { lastStackString = it }
    }

    private fun stackToString(): String {
        if (activityStateList.isEmpty()) {
            return "无页面信息"
        }
        val builder = StringBuilder()
        activityStateList.forEach { activity ->
            builder.append("\n").append(activity.actName).append("@").append(activity.actHashCode)
            activity.stateList.forEach { state ->
                builder.append("\n''").append(fastToTime(state.stateMillis)).append(" ").append(state.stateDesc)
            }
        }
        return builder.toString()
    }

    //按本地时区直接计算时:分:秒.十分之一秒
    private fun fastToTime(mills: Long): String {
        // offset is milliseconds since local midnight: an event at local 13:05:07.250 renders as
        // "13:05:07.2".
        val offset = (mills + timeZoneRawOffset) % oneDayMillis
        val hour = offset / 3600000
        val min = offset % 3600000 / 60000
        val second = offset % 60000 / 1000
        val tenthSecond = offset % 1000 / 100
        return "${toTimeString(hour)}:${toTimeString(min)}:${toTimeString(second)}.$tenthSecond"
    }

    private fun toTimeString(time: Long): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    internal fun addNewState(activity: Activity, stateDesc: String) {
        val oldActivity = activityStateList.lastOrNull()
        val actDesc = activity.javaClass.simpleName
        val newState = ActivityStateInfo.StateInfo(stateDesc)
        // Only consecutive events merge: A created, B created, A started gives three entries.
        if (oldActivity != null && oldActivity.actName == actDesc && oldActivity.actHashCode == activity.hashCode()) {
            oldActivity.stateList.add(newState)
        } else {
            val newActState = ActivityStateInfo(actDesc, activity.hashCode())
            newActState.stateList.add(newState)
            activityStateList.add(newActState)
        }
        checkStackSize()
        lastStackString = null
    }

    private fun checkStackSize() {
        if (activityStateList.size < maxCacheSize) {
            return
        }
        val size = activityStateList.size
        // At size 200 this removes indices 25 to 149, which leaves 75 entries, then inserts a
        // marker with hash -1 at index 25, for 76 entries.
        activityStateList.subList(25, size - 50).clear()
        activityStateList.add(25, ActivityStateInfo("…忽略部分超限内容", -1))
    }

    private class ActivityStateInfo(val actName: String, val actHashCode: Int) {

        val stateList = LinkedList<StateInfo>()

        class StateInfo(val stateDesc: String) {
            // The timestamp is taken when the state object is built, that is, when addNewState
            // runs.
            val stateMillis: Long = System.currentTimeMillis()
        }
    }
}
