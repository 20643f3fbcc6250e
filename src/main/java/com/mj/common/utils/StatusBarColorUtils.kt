package com.mj.common.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarColorUtils {

    /**
     * 设置状态栏文字颜色
     * [isDark]是否是黑色文字
     */
    fun switchStatusBarTextColor(activity: Activity?, isDark: Boolean) {
        if (activity == null) return
        if (Build.VERSION.SDK_INT >= 23) {
            // 设置状态栏 背景色
            // 清除透明状态栏
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // -0x1 is 0xFFFFFFFF, an opaque white background for dark text; light text gets black.
            activity.window.statusBarColor = if (isDark) -0x1 else Color.BLACK
            // 设置状态栏的字体颜色
            val root: View = activity.window.decorView
            // This overwrites all systemUiVisibility flags, not just the light-status-bar bit.
            // isDark=false leaves 0, which gives light text.
            root.systemUiVisibility = if (isDark) {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                0
            }
        }
    }
}
