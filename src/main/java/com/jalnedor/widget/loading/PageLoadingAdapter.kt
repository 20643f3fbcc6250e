/*
 * Declares what an adapter supplies: the loading, empty and failure views, hooks called as each is
 * shown or dismissed, and an optional bottom view.
 */
package com.jalnedor.widget.loading

import android.view.View

/**
 * 自定义基础内容显示和异常的view
 */

interface PageLoadingAdapter {
    /**
     * 正在加载loading的view
     */
    fun getLoadingView(): View

    /**
     * 没有数据显示的view
     */
    fun getEmptyView(): View

    /**
     * 加载失败的view
     */
    fun getLoadingFailView(): View

    fun onShowEmptyView(emptyView: View)

    /**
     * @param type 是内置样式，多样式切换的时候
     */
    fun onShowFail(
        failView: View,
        type: Int = 0,
        extra: Any?,
        failViewEvent: ((View, Int, Any?) -> Unit)?
    )

    /**
     * 显示/隐藏加载Loading页的回调
     */
    fun onDismissLoading(loadingView: View?, failView: View?)

    /**
     * Counterpart to onDismissLoading, which may receive null views.
     */
    fun onShowLoading(loadingView: View)

    /**
     * 需要显示在底部的view,例如底部对齐的布局。
     */
    fun getBottomPlateView(): View?
}
