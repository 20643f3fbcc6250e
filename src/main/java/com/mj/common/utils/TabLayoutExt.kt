/*
 * Two TabLayout helpers. The first wraps three lambdas in an OnTabSelectedListener, registers it
 * and returns it so the caller keeps a handle for later removal. The second selects a tab by index
 * only when that index exists.
 */
package com.mj.common.utils

import com.google.android.material.tabs.TabLayout

/**
 * 添加 OnTabSelectedListener 监听
 */
fun TabLayout.addOnTabSelectedListener(
    onTabUnselected: (tab: TabLayout.Tab) -> Unit = {},
    onTabReselected: (tab: TabLayout.Tab) -> Unit = {},
    onTabSelected: (tab: TabLayout.Tab) -> Unit = {}
): TabLayout.OnTabSelectedListener {
    // Each callback defaults to a no-op, so callers pass only the events they need. The returned
    // object is what removeOnTabSelectedListener later expects.
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            onTabSelected.invoke(tab)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            onTabUnselected.invoke(tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected.invoke(tab)
        }
    }
    addOnTabSelectedListener(listener)
    return listener
}

/**
 * 设置选中的 Tab 位置
 */
fun TabLayout.setSelectedTabPosition(position: Int) {
    // Out-of-range positions such as -1 or tabCount are ignored, so getTabAt is only called with
    // an index that has a tab.
    if (position >= 0 && position < tabCount) {
        selectTab(getTabAt(position))
    }
}
