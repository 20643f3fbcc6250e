/*
 * Switches a page into an edge-to-edge translucent status bar mode when a subclass overrides
 * openTranslucent to return true. The theme and window flags are applied in beforeSuperOnCreate,
 * before the base onCreate runs.
 */
package com.mj.common.ui.activity

import android.os.Bundle
import android.view.View
import com.mj.common.ui.R
import com.mj.common.utils.StatusBarUtils
import com.mj.common.utils.setPaddingExt
import com.mj.tms.base.arch.activity.ArchActivity

abstract class TranslucentActivity : ArchActivity() {

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
        super.beforeSuperOnCreate(savedInstanceState)
        if (openTranslucent()) {
            setTheme(R.style.ActivityTranslucentStatus_Light)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.fitsSystemWindows = true
        }
    }

    // 沉浸式页面,添加状态栏高度的padding顶
    protected fun replenishWithStatusBarHeight(v: View) = v.setPaddingExt(top = StatusBarUtils.height)

    // 沉浸式页面,清除状态栏高度的padding顶
    protected fun clearWithStatusBarHeight(v: View) = v.setPaddingExt(top = 0)

    /**
     * This is off by default, and TitleAndLoadingActivity also reads it to hide its title bar.
     */
    protected open fun openTranslucent() = false
}
