/*
 * Wraps Tencent Cloud COS errors in the shared FCSSException type, so callers get one error type
 * with a code and a message.
 */
package com.jalnedor.service.tencentcloud

import com.jalnedor.service.fcss.state.FCSSException
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException

class TCException(
    type: String = "腾讯云COS",
    code: String,
    msg: String,
    cause: Throwable? = null
) : FCSSException(type, code, msg, cause) {
    companion object {
        /**
         * Client and service exceptions keep their SDK error code as a string, and their message
         * or an empty message. Any other throwable gets the UNKNOWN code and a fixed message. The
         * original throwable is always kept as the cause.
         */
        fun createTCException(throwable: Throwable) =
            when (throwable) {
                is CosXmlClientException -> TCException(
                    code = throwable.errorCode.toString(),
                    msg = throwable.message ?: "",
                    cause = throwable
                )
                is CosXmlServiceException -> TCException(
                    code = throwable.errorCode.toString(),
                    msg = throwable.message ?: "",
                    cause = throwable
                )
                else -> TCException(
                    code = FCSSException.UNKNOWN,
                    msg = "未知错误",
                    cause = throwable
                )
            }
    }
}
