/*
 * Holds the page to request and whether any load has started: refresh and nextPage clear the init
 * flag, previousPage steps back but never below firstPage, and reInit restores the fresh state.
 */
package com.mj.tms.base.arch.page

/**
 * 分页页码
 * @param firstPage 第一页的页码
 */
class MjPage(private val firstPage: Int = 1) {

    /**
     * 当前请求的页码
     */
    var page: Int = firstPage
        private set

    /**
     * 还没有发起过请求（首次加载）
     */
    private var init = true

    fun isInit(): Boolean = init

    fun isFirst(): Boolean = page == firstPage

    /**
     * 下拉刷新：回到第一页
     */
    fun refresh() {
        init = false
        page = firstPage
    }

    /**
     * 加载更多：下一页
     */
    fun nextPage() {
        init = false
        page++
    }

    /**
     * 加载更多失败时回到上一页
     */
    fun previousPage() {
        // With firstPage 1, page 3 becomes 2, while page 1 stays 1.
        if (page > firstPage) page--
    }

    /**
     * 回到首次加载的状态
     */
    fun reInit() {
        init = true
        page = firstPage
    }
}
