/*
 * Wraps a subclass's own view binding inside a shared layout that holds a title bar, a loading
 * view and a content container. getContentVB hides the loading view, hides the title bar when
 * translucent mode is on, and adds the subclass's centre binding to the container. The outer
 * binding is what the activity shows. The loading helpers forward to overloads that take this
 * page's loading view explicitly, and showDialog opens a two-button prompt with a fixed title.
 */
package com.mj.common.ui.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.jalnedor.widget.loading.IPageLoading
import com.mj.common.ui.CommonActionBar
import com.mj.common.ui.databinding.UiTitleLoadingBinding
import com.mj.common.ui.dialog.SimpleTwoBtnDialog
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class TitleAndLoadingActivity : TranslucentActivity() {

    /**
     * Created on first use by calling the binding's static inflate(LayoutInflater) through
     * reflection, so titleBar, pageLoadingView and getContentVB all work on this one instance.
     */
    private val rootVB by lazyAtomic {
        val method = UiTitleLoadingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
        return@lazyAtomic method.invoke(null, layoutInflater) as UiTitleLoadingBinding
    }

    protected val titleBar: CommonActionBar
        get() = rootVB.titleBar

    protected val pageLoadingView: IPageLoading
        get() = rootVB.loadingView

    final override fun getContentVB(): ViewBinding {
        rootVB.loadingView.visibility = View.GONE
        if (openTranslucent()) {
            rootVB.titleBar.visibility = View.GONE
        }
        // The centre view is added to the container and fills it in both directions.
        getCentreVB().run {
            rootVB.contentLayout.addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return rootVB
    }

    fun bindInitLoadingEvent(
        vm: ArchViewModel,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,
        onClickRetry: () -> Unit,
    ) {
        bindInitLoadingEvent(vm, pageLoadingView, showBottomPlate, callStopWhenEmpty, onClickRetry)
    }

    fun bindInitAndRefreshLoadingEvent(
        vm: ArchViewModel,
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null,
    ) {
        bindInitAndRefreshLoadingEvent(vm, pageLoadingView, refreshLayout, onClickRetry)
    }

    fun showDialog(contentSt: String, cancelSt: String, confirmSt: String, callback: (() -> Unit)? = null) {
        SimpleTwoBtnDialog(this).run {
            setTitle("提示")
            setContent(contentSt)
            setCancel(cancelSt)
            setConfirm(confirmSt)
            setOnConfirm(callback)
            show()
        }
    }

    abstract fun getCentreVB(): ViewBinding
}
