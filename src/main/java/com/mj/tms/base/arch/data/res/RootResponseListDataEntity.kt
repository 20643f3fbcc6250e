package com.mj.tms.base.arch.data.res

/**
 * data 为列表的返回
 */
class RootResponseListDataEntity<D>(
    code: Int = 0,
    msg: String = "",
    val data: List<D>? = null
) : RootResponseEntity(code, msg)
