package com.mibetra.tms.v2.business.signup.data

/**
 * 分段 的数据公共抽象层
 *
 */
interface ISailings {

    /**
     * 分段id
     */
    fun getSailingsId(): Long

    /**
     * 分段名称
     */
    fun getSailingsName(): String

}
