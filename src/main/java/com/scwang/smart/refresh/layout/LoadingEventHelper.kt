/*
 * The two readers return the layout's protected enable flags directly, the two setters only
 * forward to the public setEnableRefresh and setEnableLoadMore, and finishRefreshLoadMore calls
 * both finish methods in turn.
 */
package com.scwang.smart.refresh.layout

/**
 * SmartRefreshLayout 没有公开刷新/加载更多开关的读取方法，放在它的包内才能读 protected 字段
 */
fun SmartRefreshLayout.isEnabledRefresh(): Boolean = mEnableRefresh

fun SmartRefreshLayout.isEnabledLoadMore(): Boolean = mEnableLoadMore

fun SmartRefreshLayout.setEnabledRefresh(enabled: Boolean) {
    setEnableRefresh(enabled)
}

fun SmartRefreshLayout.setEnabledLoadMore(enabled: Boolean) {
    setEnableLoadMore(enabled)
}

/**
 * 同时结束刷新和加载更多
 */
fun SmartRefreshLayout.finishRefreshLoadMore() {
    finishRefresh()
    finishLoadMore()
}
