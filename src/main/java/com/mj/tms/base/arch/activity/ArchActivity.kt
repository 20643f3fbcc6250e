/*
 * Connects loading-state LiveData streams to loading views, refresh layouts and paged lists, and
 * fixes how the activity is created. Each bind method has a view-model overload that takes the
 * matching LiveData from the ArchViewModel and passes it to a LiveData overload. That overload
 * hands everything to LoadingEventHelper, along with the activity itself. onCreate is final: it
 * always drops saved state, requires a manifest screen orientation and defaults the soft keyboard
 * to hidden.
 */
package com.mj.tms.base.arch.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.LiveData
import com.jalnedor.app.arc.activity.BaseFragmentManagerActivity
import com.jalnedor.widget.loading.IPageLoading
import com.mj.tms.base.arch.loading.LoadingEventHelper
import com.mj.tms.base.arch.loading.PageLoadingStateMessage
import com.mj.tms.base.arch.page.MjPage
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

abstract class ArchActivity : BaseFragmentManagerActivity() {
    /**
     * 绑定页面加载状态
     *
     * @param callStopWhenEmpty 开始加载时，页面状态为空页，并且callStopWhenEmpty为true时，会自动调用onStopRefresh。
     */
    fun bindInitLoadingEvent(
        vm: ArchViewModel,
        loadingView: IPageLoading,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,
        onClickRetry: () -> Unit
    ) {
        // onClickRetry has no default in the view-model overload, so its callers must supply a
        // retry action, while the LiveData overload accepts null.
        bindInitLoadingEvent(
            vm.initLoadingLiveData,
            loadingView,
            showBottomPlate,
            callStopWhenEmpty,
            onClickRetry
        )
    }

    /**
     * 绑定页面加载状态
     *
     * @param callStopWhenEmpty 开始加载时，页面状态为空页，并且callStopWhenEmpty为true时，会自动调用onStopRefresh。
     */
    fun bindInitLoadingEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,
        onClickRetry: (() -> Unit)? = null
    ) {
        // The activity is passed twice, filling two separate parameters of the helper; the flags
        // are forwarded unchanged.
        LoadingEventHelper.bindLoadingEvent(
            this,
            this,
            initLiveData,
            loadingView,
            showBottomPlate,
            callStopWhenEmpty,
            onClickRetry
        )
    }


    fun bindRefreshLoadingEvent(
        vm: ArchViewModel,
        refreshLayout: SmartRefreshLayout
    ) {
        bindRefreshLoadingEvent(vm.refreshLoadingLiveData, refreshLayout)
    }

    fun bindRefreshLoadingEvent(
        refreshLiveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        LoadingEventHelper.bindRefreshLoadingEvent(this, refreshLiveData, refreshLayout)
    }

    fun bindInitAndRefreshLoadingEvent(
        vm: ArchViewModel,
        loadingView: IPageLoading,
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null
    ) {
        bindInitAndRefreshLoadingEvent(
            vm.initLoadingLiveData,
            vm.refreshLoadingLiveData,
            loadingView,
            refreshLayout,
            onClickRetry
        )
    }

    fun bindInitAndRefreshLoadingEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        refreshLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null
    ) {
        LoadingEventHelper.bindInitAndRefreshLoadingEvent(
            this,
            this,
            initLiveData,
            refreshLiveData,
            loadingView,
            refreshLayout,
            onClickRetry
        )
    }


    fun bindLoadMoreLoadingEvent(
        vm: ArchViewModel,
        refreshLayout: SmartRefreshLayout
    ) {
        bindLoadMoreLoadingEvent(vm.loadMoreLoadingLiveData, refreshLayout)
    }

    fun bindLoadMoreLoadingEvent(
        loadMoreLiveData: LiveData<PageLoadingStateMessage>,
        refreshLayout: SmartRefreshLayout
    ) {
        LoadingEventHelper.bindLoadMoreLoadingEvent(this, loadMoreLiveData, refreshLayout)
    }

    fun bindPageEvent(
        vm: ArchViewModel,
        page: MjPage,
    ) {
        // Paging binds only the initial-load and load-more streams; the view model's refresh
        // stream is not used here.
        bindPageEvent(vm.initLoadingLiveData, vm.loadMoreLoadingLiveData, page)
    }

    fun bindPageEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadMoreLiveData: LiveData<PageLoadingStateMessage>,
        page: MjPage,
    ) {
        LoadingEventHelper.bindPageEvent(
            this, initLiveData, loadMoreLiveData, page
        )
    }


    /**
     * Final, so subclasses cannot change this startup sequence.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        if (closeReBuild()) {
            // closeReBuild returns true, so the bundle is replaced with null and nothing from a
            // previous instance is restored.
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
        // requestedOrientation is negative when unspecified (for example -1), so an activity
        // declared without android:screenOrientation fails at startup with a RuntimeException.
        if (requestedOrientation < 0) {
            throw RuntimeException("必须在xml中配置android:screenOrientation=\"...\"")
        }
        // A softInputMode of 0 means no state or adjust flags were declared. Only then is the
        // keyboard forced to stay hidden, so a declared value takes precedence.
        if (window.attributes.softInputMode <= 0)
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // This matches onCreate: with rebuilding disabled, the saved view state in the bundle is
        // skipped instead of being applied.
        if (closeReBuild()) {
            return
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun beforeSuperOnCreate(savedInstanceState: Bundle?) {
    }

    override fun afterSuperOnCreate(savedInstanceState: Bundle?) {
    }

    /**
     * 禁用activity重建
     */
    protected fun closeReBuild(): Boolean {
        // The method is not open, so every subclass inherits this constant true.
        return true
    }

    override fun initViewModel() {

    }

    /**
     * 监听app更新信息
     */
    open fun observerAppVersionUpData() = true

    /**
     * 监听用户df_unauthorized
     */
    open fun observerLoginOutState() = true
}
