package com.mj.tms.base.arch.data.res

/**
 * 接口返回的外层结构：code 为 1 表示成功，msg 为提示信息
 */
open class RootResponseEntity(
    val code: Int = 0,
    val msg: String = ""
)
