/*
 * Wraps BaseQuickAdapter's item click listener in a time gate: a click runs block only if at least
 * clickInterval ms have passed since the previous click, dropped or not, or since setup; with 300
 * ms, taps 200 ms apart are all dropped after the first.
 */
package com.mj.common.utils

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

private const val ITEM_CLICK_INTERVAL = 300L

/**
 * 列表项点击间隔事件，避免重复点击
 */
fun BaseQuickAdapter<*, *>.setOnItemShakeLessClickListener(
    clickInterval: Long = ITEM_CLICK_INTERVAL,
    block: (view: View, position: Int) -> Unit
) {
    // 与 setOnShakeLessClickListener 相同：从设置时开始计时，每次点击都刷新时间
    var lastClickTime = System.currentTimeMillis()
    setOnItemClickListener { _, view, position ->
        if (System.currentTimeMillis() - lastClickTime >= clickInterval) {
            block(view, position)
        }
        lastClickTime = System.currentTimeMillis()
    }
}
