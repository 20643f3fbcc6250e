/*
 * Binds LiveData streams of PageLoadingStateMessage to the UI: the full-page IPageLoading view, a
 * SmartRefreshLayout's refresh header and load-more footer, and the MjPage paging counter. Each
 * bind method registers lifecycle-aware observers that map LOADING, SUCCESS, FAILURE and EMPTY to
 * view calls and ignore any other event. bindInitAndRefreshLoadingEvent layers refresh handling on
 * top of bindLoadingEvent and keeps pull gestures disabled until the initial load reports a
 * result. Each call adds new observers, so repeated calls on the same owner stack handlers.
 */
package com.mj.tms.base.arch.loading

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.jalnedor.app.arc.utils.ext.LiveDataExt
import com.jalnedor.widget.loading.IPageLoading
import com.jalnedor.widget.loading.PageLoadingAdapter
import com.mj.tms.base.arch.page.MjPage
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.finishRefreshLoadMore
import com.scwang.smart.refresh.layout.isEnabledLoadMore
import com.scwang.smart.refresh.layout.isEnabledRefresh
import com.scwang.smart.refresh.layout.setEnabledLoadMore
import com.scwang.smart.refresh.layout.setEnabledRefresh

object LoadingEventHelper {

    /**
     * 页面初始化事件绑定
     */
    fun bindLoadingEvent(
        owner: LifecycleOwner,
        context: Context,
        liveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        adapter: PageLoadingAdapter,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,
        observerStickyLess: Boolean = false,
        onClickRetry: (() -> Unit)? = null
    ) {
        // The fail view's own event listener ignores its three arguments and runs the same retry
        // callback. With the convenience overload, the ArchLoadingAdapter buttons get that
        // callback too.
        loadingView.setFailViewEventListener { _, _, _ ->
            onClickRetry?.invoke()
        }
        // 加载成功后需要主动调用视图停止
        loadingView.setLoadingAdapter(adapter)
        val observer = Observer<PageLoadingStateMessage> {
            when (it.event) {
                PageLoadingStateType.LOADING -> loadingView.showLoading(showBottomPlate)
                PageLoadingStateType.SUCCESS -> loadingView.stop()
                PageLoadingStateType.FAILURE -> loadingView.showLoadingFail(showBottomPlate)
                // With callStopWhenEmpty true, an empty result is treated like success and no
                // empty view is shown.
                PageLoadingStateType.EMPTY -> {
                    if (callStopWhenEmpty) {
                        loadingView.stop()
                    } else {
                        loadingView.showEmptyView()
                    }
                }
                else -> {}
            }
        }
        // Plain observe replays the LiveData's latest value when the owner becomes active, so a
        // state posted before binding is still shown. LiveDataExt.observerStickyLess is used
        // instead only when the flag is set.
        if (observerStickyLess) {
            LiveDataExt.observerStickyLess(liveData, owner, observer)
        } else {
            liveData.observe(owner, observer)
        }
    }

    /**
     * 页面初始化事件
     */
    fun bindLoadingEvent(
        owner: LifecycleOwner,
        context: Context,
        liveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,
        onClickRetry: (() -> Unit)? = null
    ) {
        // Uses ArchLoadingAdapter as the adapter and always observes with plain observe.
        bindLoadingEvent(
            owner,
            context,
            liveData,
            loadingView,
            ArchLoadingAdapter(context, onClickRetry),
            showBottomPlate,
            callStopWhenEmpty,
            false,
            onClickRetry
        )
    }

    /**
     * 页面刷新加载事件绑定
     */
    fun bindRefreshLoadingEvent(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        // Every result ends the header the same way, without passing a success flag. LOADING does
        // nothing here.
        liveData.observe(owner) {
            when (it.event) {
                PageLoadingStateType.SUCCESS -> refreshLayout.finishRefresh()
                PageLoadingStateType.FAILURE -> {
                    refreshLayout.finishRefresh()
                }
                PageLoadingStateType.EMPTY -> {
                    refreshLayout.finishRefresh()
                }
                else -> {}
            }
        }

    }

    /**
     * 页面初始化和刷新事件绑定
     */
    fun bindInitAndRefreshLoadingEvent(
        owner: LifecycleOwner,
        context: Context,
        initLiveData: LiveData<PageLoadingStateMessage>,
        refreshLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null
    ) {
        bindLoadingEvent(owner, context, initLiveData, loadingView, onClickRetry = onClickRetry)

        // Read the switches before disabling them below. Reading them afterwards would capture
        // false, and the restore calls would never re-enable the gestures.
        val enabledRefresh = refreshLayout.isEnabledRefresh()
        val enabledLoadMore = refreshLayout.isEnabledLoadMore()

        refreshLayout.setEnabledRefresh(false)
        refreshLayout.setEnabledLoadMore(false)

        // 初始化结束后恢复原有的刷新开关
        initLiveData.observe(owner) {
            // Runs alongside the observer added by bindLoadingEvent on the same LiveData. SUCCESS
            // restores both switches, while FAILURE and EMPTY restore only refresh. For example, a
            // layout that started with both enabled ends an empty initial load with refresh on and
            // load-more still off.
            when (it.event) {
                PageLoadingStateType.LOADING -> {
                    // resetNoMoreData clears an earlier no-more-data footer state, but only when
                    // load-more was enabled at bind time.
                    if (enabledLoadMore) refreshLayout.resetNoMoreData()
                }
                PageLoadingStateType.SUCCESS -> {
                    refreshLayout.finishRefreshLoadMore()
                    refreshLayout.setEnabledRefresh(enabledRefresh)
                    refreshLayout.setEnabledLoadMore(enabledLoadMore)
                }
                PageLoadingStateType.FAILURE -> {
                    refreshLayout.setEnabledRefresh(enabledRefresh)
                    refreshLayout.finishRefreshLoadMore()
                }
                PageLoadingStateType.EMPTY -> {
                    refreshLayout.setEnabledRefresh(enabledRefresh)
                    refreshLayout.finishRefreshLoadMore()
                }
                else -> {}
            }
        }

        // Refresh results also drive the full-page view. A failed refresh shows the fail view with
        // the bottom plate, and an empty refresh shows the empty view, even after content was
        // displayed.
        refreshLiveData.observe(owner) {
            when (it.event) {
                PageLoadingStateType.LOADING -> {
                    if (enabledLoadMore) refreshLayout.resetNoMoreData()
                }
                PageLoadingStateType.SUCCESS -> {
                    refreshLayout.finishRefreshLoadMore()
                    loadingView.stop()
                }
                PageLoadingStateType.FAILURE -> {
                    refreshLayout.finishRefreshLoadMore()
                    loadingView.showLoadingFail(true)
                }
                PageLoadingStateType.EMPTY -> {
                    refreshLayout.finishRefreshLoadMore()
                    loadingView.showEmptyView()
                }
                else -> {}
            }
        }

    }

    /**
     * 页面加载更多事件绑定
     */
    fun bindLoadMoreLoadingEvent(
        owner: LifecycleOwner,
        liveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        // FAILURE finishes with success false. EMPTY marks no more data, which the LOADING
        // branches in bindInitAndRefreshLoadingEvent clear with resetNoMoreData.
        liveData.observe(owner) {
            when (it.event) {
                PageLoadingStateType.SUCCESS -> refreshLayout.finishLoadMore()
                PageLoadingStateType.FAILURE -> refreshLayout.finishLoadMore(false)
                PageLoadingStateType.EMPTY -> refreshLayout.finishLoadMoreWithNoMoreData()
                else -> {}
            }
        }
    }

    /**
     * 初始化为空或失败时重置分页，加载更多失败时回退页码
     */
    fun bindPageEvent(
        owner: LifecycleOwner,
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadMoreLiveData: LiveData<PageLoadingStateMessage>,
        page: MjPage
    ) {
        initLiveData.observe(owner) {
            // LOADING and SUCCESS leave the page untouched here.
            if (it.event == PageLoadingStateType.EMPTY || it.event == PageLoadingStateType.FAILURE) {
                page.reInit()
            }
        }
        loadMoreLiveData.observe(owner) {
            // An EMPTY load-more result does not call previousPage; only FAILURE does.
            if (it.event == PageLoadingStateType.FAILURE) {
                page.previousPage()
            }
        }
    }
}
