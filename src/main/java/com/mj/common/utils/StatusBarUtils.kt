/*
 * Reads the status bar height and toggles dark status bar text on the window's decor view. The
 * height is looked up from the platform "status_bar_height" dimension on every read, falling back
 * to 25 passed through getDp.
 */
package com.mj.common.utils

import android.app.Activity
import android.os.Build
import android.view.View

/**
 * systemUiVisibility is deprecated; this silences those warnings for the whole object.
 */
@Suppress("DEPRECATION")
object StatusBarUtils {
    // 获取状态栏高度
    val height: Int
        get() {
            val resourceId = UtilsConfig.app.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusHeight = if (resourceId != 0) {
                UtilsConfig.app.resources.getDimensionPixelOffset(resourceId)
            } else {
                25.getDp()
            }
            return statusHeight
        }

    /**
     * 设置状态栏文字颜色
     * [isDark]是否是黑色文字
     */
    fun switchStatusBarTextColor(activity: Activity, isDark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏的字体颜色
            activity.window.apply {
                val root: View = decorView
                val systemUiVisibility = root.systemUiVisibility
                val flagLightStatusBar = 0x00002000
                // 设置状态栏字体为深色
                root.systemUiVisibility = if (isDark) {
                    // Only this one bit is set or cleared; any other visibility flags already on
                    // the decor view are kept.
                    systemUiVisibility or flagLightStatusBar // 字体改为深色
                } else {
                    systemUiVisibility and flagLightStatusBar.inv() // 字体为白色
                }
            }
        }
    }


}
