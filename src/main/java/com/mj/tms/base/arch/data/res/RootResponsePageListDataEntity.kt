package com.mj.tms.base.arch.data.res

/**
 * data 为分页数据的返回
 */
class RootResponsePageListDataEntity<D>(
    code: Int = 0,
    msg: String = "",
    val data: PageDataEntity<D>? = null
) : RootResponseEntity(code, msg)
