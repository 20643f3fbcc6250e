/*
 * Defines the library's error type: a type, a code and a message are stored and also joined into
 * the Throwable message as type:code:msg, so the default type with code -10002 and message x reads
 * FCSS:-10002:x.
 */
package com.jalnedor.service.fcss.state

open class FCSSException : Throwable {

    final override val cause: Throwable?

    private val code: String

    private val msg: String

    private val type: String

    constructor(type: String = "FCSS", code: String, msg: String, cause: Throwable? = null):
            super("$type:$code:$msg", cause) {
        this.type = type
        this.code = code
        this.msg = msg
        this.cause = cause
    }

    companion object {
        const val OSS = "阿里云OSS"
        const val COS = "腾讯云COS"

        const val UNKNOWN = "-10000"
        const val RESPONSE_NULL = "-10002"
        const val RESPONSE_DATA_NULL = "-10003"
    }
}
