/*
 * Creates each state view from the adapter the first time it is needed, adds it centered, and
 * afterwards only toggles visibility, so at most one of the loading, empty and fail views is
 * visible. isLoading records whether onShowLoading was reported. Repeated showLoading calls
 * therefore notify the adapter once, and the first switch to fail, empty or stop reports
 * onDismissLoading once. Setting a different adapter drops all cached views, so the next show
 * builds them from the new adapter.
 */
package com.jalnedor.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 盖在页面内容上的加载状态视图，状态视图由 [PageLoadingAdapter] 提供。
 * 底板在最下层遮住页面内容；适配器没有底板时使用 [GlobalLoadingConfig.onInitForegroundColor] 的纯色底板。
 */
class PageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPageLoading {

    private var adapter: PageLoadingAdapter? = null
    private var failViewEventListener: ((View, Int, Any?) -> Unit)? = null

    private var bottomPlateView: View? = null
    private var loadingView: View? = null
    private var emptyView: View? = null
    private var failView: View? = null
    private var isLoading = false

    init {
        // 状态视图之外的点击不能穿透到下面的页面
        isClickable = true
    }

    override fun setFailViewEventListener(listener: (View, Int, Any?) -> Unit) {
        failViewEventListener = listener
    }

    override fun setLoadingAdapter(adapter: PageLoadingAdapter) {
        // Passing the same adapter again keeps the cached views.
        if (this.adapter === adapter) return
        // Loading is dismissed while the old adapter and views are still set, so the old adapter
        // receives its own views.
        dismissLoading()
        removeAllViews()
        bottomPlateView = null
        loadingView = null
        emptyView = null
        failView = null
        this.adapter = adapter
    }

    override fun showLoading(showBottomPlate: Boolean) {
        // Without an adapter, every show call does nothing.
        val adapter = adapter ?: return
        val view = loadingView ?: adapter.getLoadingView().also { loadingView = addStateView(it) }
        // The view is made visible before onShowLoading, so the adapter can start animations on a
        // shown view.
        show(view, showBottomPlate)
        if (!isLoading) {
            isLoading = true
            adapter.onShowLoading(view)
        }
    }

    override fun showLoadingFail(showBottomPlate: Boolean) {
        val adapter = adapter ?: return
        // failView is assigned before dismissLoading, so onDismissLoading receives it even on the
        // first failure.
        val view = failView ?: adapter.getLoadingFailView().also { failView = addStateView(it) }
        dismissLoading()
        show(view, showBottomPlate)
        // onShowFail is called on every failure, always with type 0 and a null extra.
        adapter.onShowFail(view, 0, null, failViewEventListener)
    }

    override fun showEmptyView() {
        val adapter = adapter ?: return
        val view = emptyView ?: adapter.getEmptyView().also { emptyView = addStateView(it) }
        dismissLoading()
        // The empty state always shows the bottom plate.
        show(view, true)
        adapter.onShowEmptyView(view)
    }

    override fun stop() {
        dismissLoading()
        // Only the container is hidden. The cached state views stay attached for the next show.
        visibility = View.GONE
    }

    private fun dismissLoading() {
        if (isLoading) {
            isLoading = false
            adapter?.onDismissLoading(loadingView, failView)
        }
    }

    /**
     * 只显示 target（以及需要时的底板）
     */
    private fun show(target: View, showBottomPlate: Boolean) {
        visibility = View.VISIBLE
        if (showBottomPlate) {
            getBottomPlate().visibility = View.VISIBLE
        } else {
            bottomPlateView?.visibility = View.GONE
        }
        // The bottom plate is not in this list, so its visibility is set only by the branch above.
        // Views not yet created are null and skipped.
        listOf(loadingView, emptyView, failView).forEach {
            it?.visibility = if (it === target) View.VISIBLE else View.GONE
        }
    }

    private fun getBottomPlate(): View {
        // The plate is created once, from the adapter or as a plain colored view, and inserted at
        // index 0 so it draws beneath every state view.
        return bottomPlateView ?: (adapter?.getBottomPlateView() ?: View(context).apply {
            setBackgroundColor(GlobalLoadingConfig.onInitForegroundColor)
        }).also {
            addView(it, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            bottomPlateView = it
        }
    }

    /**
     * 状态视图居中显示，保留适配器给出的宽高
     */
    private fun addStateView(view: View): View {
        // A view without layout params falls back to wrap_content in both dimensions.
        val lp = view.layoutParams
        val params = LayoutParams(
            lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
        addView(view, params)
        return view
    }
}
