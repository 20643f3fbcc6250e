/*
 * Controls when the app asks the Sophix hotfix service for a new patch. activatingPatchLoadLogic
 * asks once at once and then again each time an activity resumes. Both paths go through loadPatch,
 * which checks a stored timestamp so that queries happen at most once per hour. forceLoadPatchNow
 * skips that check and can set patch tags first.
 */
package com.mibetra.tms.utils

import android.app.Activity
import com.jalnedor.app.application.SimpleActivityLifecycleCallbacks
import com.jalnedor.service.sp.SpLong
import com.mibetra.tms.core.App
import com.taobao.sophix.SophixManager
import kotlin.jvm.JvmStatic

object SophixHelper {

    /**
     * 获取sp保存的补丁之查询时间
     */
    private val lastQueryMills = SpLong("AliSophix.QueryPatch")

    /**
     * 上一次查询补丁的时间间隔，设置至少保留1小时的时间再次查询补丁
     */
    private const val INTERVAL_TIME = 1000 * 60 * 60

    /**
     * 1.在程序冷启动时查询一次补丁
     * 2.在程序进台切入前台时查询一次补丁
     */
    @JvmStatic
    fun activatingPatchLoadLogic() {
        // 先手动获取一次补丁
        loadPatch(true)
        // App在前台后自动获取补丁逻辑 【当前最新的补丁还没有1个小时，就不动】
        App.get().registerActivityLifecycleCallbacks(object : SimpleActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                loadPatch(false)
            }
        })
    }

    /**
     * Queries only when more than 3,600,000 ms have passed since the stored time: with a stored
     * time T, a resume at T + 1,800,000 does nothing and one at T + 3,600,001 queries and stores
     * the new time.
     */
    private fun loadPatch(isInit:Boolean) {
        try {
            val nowTime = System.currentTimeMillis()
            //上次查询补丁时间已经超过了指定时间 则重新获取
            if (nowTime > lastQueryMills.spValue + INTERVAL_TIME) {
                SophixManager.getInstance().queryAndLoadNewPatch()
                lastQueryMills.spValue = nowTime
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (isInit) SophixManager.getInstance().queryAndLoadNewPatch()
        }
    }

    /**
     * 强制立即请求补丁
     */
    fun forceLoadPatchNow(tags: List<String>? = null) {
        // Tags are replaced only when a list is given, so a call without tags keeps whatever tags
        // were set before.
        if (tags != null) {
            SophixManager.getInstance().setTags(tags)
        }
        // Neither reads nor updates the stored query time, so the hourly limit does not apply
        // here.
        SophixManager.getInstance().queryAndLoadNewPatch()
    }
}
