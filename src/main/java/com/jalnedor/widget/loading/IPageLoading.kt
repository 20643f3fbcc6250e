/*
 * Defines a view that switches between loading, failure and empty state views supplied by a
 * PageLoadingAdapter. stop hides them, and the fail-view listener receives (view, type, extra).
 */
package com.jalnedor.widget.loading

import android.view.View

/**
 * 页面加载状态视图：加载中、加载失败、空数据、结束（隐藏）
 */
interface IPageLoading {
    /**
     * 失败视图上的事件，参数为 (view, type, extra)
     */
    fun setFailViewEventListener(listener: (View, Int, Any?) -> Unit)

    fun setLoadingAdapter(adapter: PageLoadingAdapter)

    /**
     * @param showBottomPlate 是否显示底板（遮住页面内容）
     */
    fun showLoading(showBottomPlate: Boolean)

    fun showLoadingFail(showBottomPlate: Boolean)

    fun showEmptyView()

    /**
     * 加载结束，隐藏状态视图
     */
    fun stop()
}
