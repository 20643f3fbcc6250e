/*
 * Converts strings to and from URL form encoding in UTF-8, and returns an empty string for null
 * input.
 */
package com.jalnedor.service.report.utils

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

object UrlDecodeUtil {
    private const val CHARSET_NAME = "UTF-8" //设置编码格式

    /**
     * 将URL编码过的字符串转换为普通字符串
     */
    fun getURLDecoderString(str: String?): String {
        var result = ""
        if (null == str) {
            return ""
        }
        try {
            // A '+' decodes to a space, and malformed % escapes throw IllegalArgumentException,
            // which is not caught here.
            result = URLDecoder.decode(str, CHARSET_NAME)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 将字符串编码成URL编码(UTF-8)
     */
    fun getURLEncoderString(str: String?): String {
        var result = ""
        if (null == str) {
            return ""
        }
        try {
            // Spaces become '+', so "a b&c" encodes to "a+b%26c".
            result = URLEncoder.encode(str, CHARSET_NAME)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return result
    }
}
