/*
 * Gives fragments ready-made bindings from ArchViewModel loading-state LiveData to loading
 * widgets, and hands all the work to LoadingEventHelper. Each binding has two forms. The
 * view-model form picks initLoadingLiveData, refreshLoadingLiveData or loadMoreLoadingLiveData and
 * forwards it to the LiveData form. The LiveData form passes this fragment and the widgets to the
 * helper. initViewModel, onVisible and onHidden have empty bodies here.
 */
package com.mj.tms.base.arch.fragment

import com.jalnedor.app.arc.fragment.BaseViewBinding2Fragment
import com.jalnedor.widget.loading.IPageLoading
import com.mj.tms.base.arch.loading.LoadingEventHelper
import com.mj.tms.base.arch.loading.PageLoadingStateMessage
import com.mj.tms.base.arch.page.MjPage
import com.mj.tms.base.arch.viewmodel.ArchViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import androidx.lifecycle.LiveData

abstract class ArchFragment(layoutRes: Int) : BaseViewBinding2Fragment(layoutRes) {

    override fun initViewModel() {
    }

    override fun onVisible(isFirst: Boolean) {
    }

    override fun onHidden() {
    }


    /**
     * 看 [LoadingEventHelper.bindLoadingEvent] 的文档
     */
    fun bindInitLoadingEvent(
        vm: ArchViewModel,
        loadingView: IPageLoading,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,/*当空数据时，是否需要调用 stop() 方法，一般不需要调用*/
        onClickRetry: () -> Unit,
    ) {
        // The view-model form requires a retry callback, while the LiveData form below also
        // accepts null.
        bindInitLoadingEvent(
            vm.initLoadingLiveData,
            loadingView,
            showBottomPlate,
            callStopWhenEmpty,
            onClickRetry
        )
    }

    /**
     * 看 [LoadingEventHelper.bindLoadingEvent] 的文档
     */
    fun bindInitLoadingEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadingView: IPageLoading,
        showBottomPlate: Boolean = true,
        callStopWhenEmpty: Boolean = false,/*当空数据时，是否需要调用 stop() 方法，一般不需要调用*/
        onClickRetry: (() -> Unit)? = null,
    ) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // binding must be made after the fragment is attached.
        LoadingEventHelper.bindLoadingEvent(
            this,
            requireActivity(),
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
        // Unlike the init bindings, the refresh binding passes no activity to the helper.
        LoadingEventHelper.bindRefreshLoadingEvent(this, refreshLiveData, refreshLayout)
    }

    fun bindInitAndRefreshLoadingEvent(
        vm: ArchViewModel,
        loadingView: IPageLoading,
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null,
    ) {
        // Sends the init and refresh streams separately, so one call drives both the loading view
        // and the refresh layout.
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
        /*第一次进来显示正在加载的控制界面，如果属于布局，请先用 ArchLoadingMultiComponent 包装好*/
        refreshLayout: SmartRefreshLayout,
        onClickRetry: (() -> Unit)? = null,
    ) {
        // This call also uses requireActivity, so it has the same attachment precondition as the
        // init binding.
        LoadingEventHelper.bindInitAndRefreshLoadingEvent(
            this,
            requireActivity(),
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
        // Load-more state is bound only to the refresh layout; no loading view or retry callback
        // is involved.
        LoadingEventHelper.bindLoadMoreLoadingEvent(this, loadMoreLiveData, refreshLayout)
    }

    /**
     * SmartRefreshLayout 快速绑定 vm 的通用方法，建议使用这个方法
     */
    fun bindPageEvent(vm: ArchViewModel, page: MjPage) {
        // Only the init and load-more streams are bound here; refreshLoadingLiveData is not part
        // of this binding.
        bindPageEvent(vm.initLoadingLiveData, vm.loadMoreLoadingLiveData, page)
    }

    /**
     * SmartRefreshLayout 快速绑定 vm 的通用方法
     */
    fun bindPageEvent(
        initLiveData: LiveData<PageLoadingStateMessage>,
        loadMoreLiveData: LiveData<PageLoadingStateMessage>,
        page: MjPage
    ) {
        LoadingEventHelper.bindPageEvent(this, initLiveData, loadMoreLiveData, page)
    }

}
