/*
 * Holds the request path, header values and client type that TCManager sends when it asks for
 * temporary keys.
 */
package com.jalnedor.service.tencentcloud.net

object Constants {

    object API {
        /**
         * 获取临时凭证
         */
        const val GET_TEMP_KEYS = "external/upload/getTempKeys"
    }

    /**
     * appId
     */
    const val APP_ID = "YOUR_APP_ID"

    /**
     * appKey
     */
    const val APP_KEY = "YOUR_APP_KEY"

    /**
     *客户端类型
     */
    const val CLIENT_TYPE = "android"
}
