/*
 * Gson envelope of the key reply; TCManager requires code 200 and non-null data.
 */
package com.jalnedor.service.tencentcloud.net.data.res

data class TCBaseRes(
    val code: Int = 0,
    val msg: String = "",
    val data: TempKeysRes? = null,
)
