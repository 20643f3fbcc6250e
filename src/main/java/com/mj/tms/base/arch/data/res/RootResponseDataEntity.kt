package com.mj.tms.base.arch.data.res

/**
 * data 为单个对象的返回
 */
class RootResponseDataEntity<D>(
    code: Int = 0,
    msg: String = "",
    val data: D? = null
) : RootResponseEntity(code, msg)
