/*
 * Client-side error codes, all negative, kept apart from codes the server returns.
 */
package com.mj.tms.base.arch.net

object NetBusinessResponseLocalCode {

    const val UNKNOW = -10000//未知网络错误
    const val HTTP_ERROR = -10001//网络错误

    const val RESPONSE_NULL = -10002//返回为空
    const val RESPONSE_DATA_NULL = -10003//返回data字段为空
    const val RESPONSE_LIST_EMPTY = -10004//返回列表数据为空

}
