/*
 * Formats each of the 16 MD5 digest bytes with %02x, so a byte of -1 becomes ff, giving 32
 * lowercase hex characters.
 */
package com.mj.common.utils

import java.security.MessageDigest

object MD5Utils {

    /**
     * 字符串(UTF-8)的 MD5，32 位小写十六进制
     */
    fun encoderByMd5(s: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(s.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { String.format("%02x", it) }
    }
}
