/*
 * Base ViewModel on NetViewModel that exposes four LiveData streams of loading state: initial
 * load, refresh, load more, and commit or single fetch. Factory methods bind handlers to these
 * streams. Subclasses choose a handler, often through createLoadingPageHandler from the page's
 * state, and use the withXXX methods. Those methods pass the request to ArchNetResponseFilter,
 * which unwraps the response envelope into data. Each public LiveData is a read-only view of a
 * protected mutable one, so only subclasses and the handlers they create can post states.
 */
package com.mj.tms.base.arch.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalnedor.service.net.NetManager
import com.jalnedor.service.net.NetViewModel
import com.mj.tms.base.arch.data.res.PageDataEntity
import com.mj.tms.base.arch.data.res.RootResponseDataEntity
import com.mj.tms.base.arch.data.res.RootResponseEntity
import com.mj.tms.base.arch.data.res.RootResponseListDataEntity
import com.mj.tms.base.arch.data.res.RootResponsePageListDataEntity
import com.mj.tms.base.arch.loading.CommitLoadingMessage
import com.mj.tms.base.arch.loading.PageLoadingControl
import com.mj.tms.base.arch.loading.PageLoadingStateMessage
import com.mj.tms.base.arch.loading.PageLoadingTriggerAction
import com.mj.tms.base.arch.net.ArchLoadingStateHandler
import com.mj.tms.base.arch.net.ArchNetResponseFilter
import com.mj.tms.base.arch.net.CommitLoadingHandler
import com.mj.tms.base.arch.page.MjPage
import retrofit2.Response

/**
 * 这里抽象 MVVM
 * ArchViewModel 里初始化默认的网络加载
 */
open class ArchViewModel : NetViewModel() {
    /**
     * 初始化加载
     */
    protected val _initLoadingLiveData: MutableLiveData<PageLoadingStateMessage> by lazy { MutableLiveData() }
    /**
     * The public property holds the same instance as the protected one, so observers see every
     * state a handler posts.
     */
    val initLoadingLiveData: LiveData<PageLoadingStateMessage> = _initLoadingLiveData

    /**
     * 刷新加载
     */
    protected val _refreshLoadingLiveData: MutableLiveData<PageLoadingStateMessage> by lazy { MutableLiveData() }
    val refreshLoadingLiveData: LiveData<PageLoadingStateMessage> = _refreshLoadingLiveData

    /**
     * 加载更多
     */
    protected val _loadMoreLoadingLiveData: MutableLiveData<PageLoadingStateMessage> by lazy { MutableLiveData() }
    val loadMoreLoadingLiveData: LiveData<PageLoadingStateMessage> = _loadMoreLoadingLiveData

    /**
     * 普通加载(提交或单次获取)请求
     */
    protected val _normalCommitOrFetchState: MutableLiveData<CommitLoadingMessage> by lazy { MutableLiveData() }
    val normalCommitOrFetchState: LiveData<CommitLoadingMessage> = _normalCommitOrFetchState

    /**
     * create loading control
     */
    protected fun createLoadingControl(action: PageLoadingTriggerAction): PageLoadingControl {
        // Every trigger action maps to its own LiveData, so the UI can show a different indicator
        // for each. Each call wraps a new PageLoadingControl, but all controls for one action
        // share the same LiveData.
        return when (action) {
            PageLoadingTriggerAction.INIT -> {
                PageLoadingControl(_initLoadingLiveData)
            }

            PageLoadingTriggerAction.REFRESH -> {
                PageLoadingControl(_refreshLoadingLiveData)
            }

            PageLoadingTriggerAction.LOAD_MORE -> {
                PageLoadingControl(_loadMoreLoadingLiveData)
            }
        }
    }

    /**
     * use loading control to create handler
     */
    protected fun createLoadingInitHandler(): ArchLoadingStateHandler =
        createLoadingHandler(PageLoadingTriggerAction.INIT)

    /**
     * Posts to the shared commit or fetch stream with the given start text and optional success
     * text. All commit handlers write to that one LiveData.
     */
    protected fun createCommitLoadingHandler(
        startString: String,
        successString: String?
    ): CommitLoadingHandler =
        CommitLoadingHandler(
            _normalCommitOrFetchState, startString, successString
        )

    protected fun createLoadingPageHandler(page: MjPage): ArchLoadingStateHandler {
        // isInit is checked before isFirst, so a page that satisfies both gets the INIT handler.
        // Only a page that is neither gets LOAD_MORE.
        return if (page.isInit()) {
            // first 页面请求
            createLoadingInitHandler()
        } else if (page.isFirst()) {
            // 第一页数据 刷新
            createLoadingHandler(PageLoadingTriggerAction.REFRESH)
        } else {
            // 加载更多
            createLoadingHandler(PageLoadingTriggerAction.LOAD_MORE)
        }
    }

    /**
     * A new handler and control are built on each call. Nothing is cached, so the state lives only
     * in the LiveData.
     */
    protected fun createLoadingHandler(action: PageLoadingTriggerAction) = ArchLoadingStateHandler(
        createLoadingControl(action)
    )

    /**
     * 以下方法交由 ArchNetResponseFilter 处理
     * withXXX 封装了网络请求的具体操作
     */

    /**
     * 以 RootResponseEntity 为包装的请求
     */
    suspend fun withRootEntity(
        block: suspend () -> Response<RootResponseEntity>
    ): RootResponseEntity {
        // Only forwards the block. Unwrapping and error handling happen in ArchNetResponseFilter,
        // and the request runs in the caller's coroutine.
        return ArchNetResponseFilter.withRootEntity(block)
    }

    /**
     * 以 RootResponseDataEntity 的 data 为数据的请求
     */
    suspend fun <D> withData(
        block: suspend () -> Response<RootResponseDataEntity<D>>
    ): D {
        return ArchNetResponseFilter.withData(block)
    }

    /**
     * 以 RootResponsePageListDataEntity 的 data 为[com.mj.tms.base.arch.data.res.PageDataEntity] 的请求
     */
    suspend fun <D> withPageData(
        block: suspend () -> Response<RootResponsePageListDataEntity<D>>
    ): PageDataEntity<D> {
        // Returns the whole PageDataEntity, which includes the paging information, whereas
        // withPageListData takes the same response type and returns only the list.
        return ArchNetResponseFilter.withPageData(block)
    }

    suspend fun <D> withPageListData(
        block: suspend () -> Response<RootResponsePageListDataEntity<D>>
    ): List<D> {
        return ArchNetResponseFilter.withPageListData(block)
    }

    /**
     * For responses whose data is a plain list rather than a paged one.
     */
    suspend fun <D> withListData(
        block: suspend () -> Response<RootResponseListDataEntity<D>>
    ): List<D> {
        return ArchNetResponseFilter.withListData(block)
    }

    //------------------ http 获取数据工具------------------

    inline fun <reified T> getApiService(): T {
        // The function is inline so that T can be reified, which allows T::class.java to be passed
        // to NetManager to get the service instance.
        return NetManager.getApiService(T::class.java)
    }
}
