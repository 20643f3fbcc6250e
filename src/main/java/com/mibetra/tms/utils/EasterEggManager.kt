/*
 * Turns a view into a hidden trigger: every twentieth click copies a fixed hotfix tag, shows it,
 * forces a patch query with that tag, and restarts counting.
 */
package com.mibetra.tms.utils

import android.util.Log
import android.view.View
import kotlin.jvm.JvmStatic

/**
 * 彩蛋管理类，隐藏功能
 */
object EasterEggManager {

    private const val HOT_FIX_LABEL_DISPOSABLE = "disposable"

    /**
     * 热修复彩蛋
     */
    @JvmStatic
    fun initHotfixEgg(view: View) {
        // The counter lives in this closure, so each view passed in keeps its own count and
        // calling this again on the same view starts a new count from zero.
        var clickCount = 0
        view.setOnClickListener {
            Log.e("EasterEggManager", "clickCount:$clickCount")

            clickCount++
            if (clickCount == 20) {
                ToastUtil.show("彩蛋：hotfix 设置标签：$HOT_FIX_LABEL_DISPOSABLE")
                // The toast is suppressed here because the line above already shows one.
                ClipboardUtils.clip(HOT_FIX_LABEL_DISPOSABLE, false)
                SophixHelper.forceLoadPatchNow(listOf(HOT_FIX_LABEL_DISPOSABLE))//强制请求一次
                clickCount = 0
            }
        }
    }
}
