package com.mj.tms.base.arch.loading

//页面状态及附带信息
data class PageLoadingStateMessage(
    val event: PageLoadingStateType,
    val msg: String = ""
)
