package com.mj.tms.base.arch.data.res

/**
 * 分页数据，content 为当前页的列表
 */
class PageDataEntity<D>(
    val content: List<D>? = null
)
