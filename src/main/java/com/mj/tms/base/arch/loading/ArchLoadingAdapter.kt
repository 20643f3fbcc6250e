/*
 * Supplies the default views for the page-loading framework: an empty view and a network-error
 * view whose buttons run the optional retry callback, a fixed-size progress view, and a white
 * bottom plate. The loading view is animated only when it is a StreamerConstraintLayout. It is
 * started when loading shows and stopped when loading is dismissed.
 */
package com.mj.tms.base.arch.loading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalnedor.widget.loading.NormalLoadingAdapter
import com.jalnedor.widget.loading.StreamerConstraintLayout
import com.mj.common.utils.getDp
import com.mj.tms.base.arch.R
import com.mj.tms.base.arch.databinding.ArchLayoutPageLoadingEmptyBinding
import com.mj.tms.base.arch.databinding.ArchLayoutPageLoadingNetErrorBinding
import com.mj.tms.base.log

/**
 * 加载框架默认实现
 */
open class ArchLoadingAdapter(
    private val context: Context,
    private val onRetryClick: (() -> Unit)? = null
) : NormalLoadingAdapter() {


    /**
     * Each call inflates a new view. Tapping tvBtn logs and then runs onRetryClick; with no
     * callback, a tap only logs.
     */
    override fun getEmptyView(): View {
        val layout = ArchLayoutPageLoadingEmptyBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                tvBtn.setOnClickListener {
                    log("getEmptyView OnClick", "ArchLoadingAdapter")
                    onRetryClick?.invoke()
                }
            }
        return layout.root
    }

    override fun getLoadingFailView(): View {
        val layout = ArchLayoutPageLoadingNetErrorBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                tvBtn.setOnClickListener {
                    log("getLoadingFailView OnClick", "ArchLoadingAdapter")
                    onRetryClick?.invoke()
                }
            }
        return layout.root
    }

    /**
     * Inflated with a null parent, so the root's XML layout size is not applied; the explicit
     * getDp(30) square params set the size instead.
     */
    override fun getLoadingView(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.app_layout_load_progress_style_net, null).apply {
                layoutParams = ViewGroup.LayoutParams(getDp(30), getDp(30))
            }
    }

    override fun onShowLoading(loadingView: View) {
        (loadingView as? StreamerConstraintLayout)?.start()
    }

    override fun getBottomPlateView(): View {
        return View(context).apply {
            setBackgroundResource(R.color.color_white)
        }
    }

    /**
     * failView is ignored here. Only a StreamerConstraintLayout loading view is stopped, matching
     * onShowLoading.
     */
    override fun onDismissLoading(loadingView: View?, failView: View?) {
        (loadingView as? StreamerConstraintLayout)?.stop()
    }
}
