/*
 * Default behavior for page loading adapters: empty and failure views fade in over 800 ms, and a
 * tapped failure view calls the caller's handler.
 */
package com.jalnedor.widget.loading

import android.view.View

private const val ANIM_DURATION_LONG = 800L

/**
 * 加载视图适配器的默认实现：空视图和失败视图淡入显示，失败视图的点击交给 failViewEvent，没有底板
 */
abstract class NormalLoadingAdapter : PageLoadingAdapter {

    override fun onShowEmptyView(emptyView: View) {
        fadeIn(emptyView)
    }

    override fun onShowFail(failView: View, type: Int, extra: Any?, failViewEvent: ((View, Int, Any?) -> Unit)?) {
        // With a null handler the view is still clickable, but the tap does nothing.
        failView.setOnClickListener { failViewEvent?.invoke(it, type, extra) }
        fadeIn(failView)
    }

    override fun onShowLoading(loadingView: View) {
    }

    override fun onDismissLoading(loadingView: View?, failView: View?) {
    }

    override fun getBottomPlateView(): View? = null

    private fun fadeIn(view: View) {
        // Cancelling stops an earlier fade from fighting the alpha reset.
        view.animate().cancel()
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(ANIM_DURATION_LONG).start()
    }
}
