/*
 * Registers text-only default header and footer factories with SmartRefreshLayout. Both components
 * extend TextComponent, a centred grey 14sp TextView at least 60dp tall, and rewrite its text in
 * onStateChanged and onFinish as the layout reports states. The footer also latches a no-more-data
 * flag that freezes its text until the flag is cleared.
 */
package com.mj.common.ui.smartrefresh

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * SmartRefreshLayout 全局默认的刷新头和加载尾，在 Application 中调用一次
 */
object SmartRefreshConfig {

    @JvmStatic
    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> TextHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> TextFooter(context) }
    }

    /**
     * 居中显示一行状态文字
     */
    private open class TextComponent(context: Context, text: String) : SimpleComponent(context, null, 0) {
        /**
         * Protected so the header and footer subclasses can rewrite the same TextView.
         */
        protected val textView = TextView(context).apply {
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            this.text = text
        }

        init {
            addView(textView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(CENTER_IN_PARENT)
            })
            // 60dp in pixels, e.g. 180px at density 3.
            minimumHeight = (60 * resources.displayMetrics.density).toInt()
        }
    }

    private class TextHeader(context: Context) : TextComponent(context, "下拉刷新"), RefreshHeader {
        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            when (newState) {
                // States not listed keep whatever text was last set.
                RefreshState.None, RefreshState.PullDownToRefresh -> textView.text = "下拉刷新"
                RefreshState.ReleaseToRefresh -> textView.text = "释放立即刷新"
                RefreshState.Refreshing, RefreshState.RefreshReleased -> textView.text = "正在刷新..."
                else -> {}
            }
        }

        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            textView.text = if (success) "刷新完成" else "刷新失败"
            // The layout takes the returned 500 as the milliseconds to keep the finish text shown
            // before closing.
            return 500
        }
    }

    private class TextFooter(context: Context) : TextComponent(context, "上拉加载更多"), RefreshFooter {
        private var noMoreData = false

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            // Once noMoreData is set, state changes no longer touch the text, so the no-more-data
            // message stays.
            if (noMoreData) return
            when (newState) {
                RefreshState.None, RefreshState.PullUpToLoad -> textView.text = "上拉加载更多"
                RefreshState.ReleaseToLoad -> textView.text = "释放立即加载"
                RefreshState.Loading, RefreshState.LoadReleased -> textView.text = "正在加载..."
                else -> {}
            }
        }

        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            // Returning 0 asks for no delay and leaves the no-more-data text in place.
            if (noMoreData) return 0
            textView.text = if (success) "加载完成" else "加载失败"
            return 500
        }

        /**
         * The text is rewritten only when the flag flips, so repeated calls with the same value
         * keep the current text; returning true reports that this footer handles the no-more-data
         * state.
         */
        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            if (this.noMoreData != noMoreData) {
                this.noMoreData = noMoreData
                textView.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
            }
            return true
        }
    }
}
