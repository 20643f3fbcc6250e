package com.jalnedor.service.net

/**
 * 网络框架层的错误：连接失败、HTTP 状态码错误、解析失败等
 * @param netCode [NetLinkErrorType] 的值
 */
class NetException(
    val netCode: Int,
    val netMsg: String,
    cause: Throwable? = null
) : Exception("$netCode-$netMsg", cause)
