/*
 * Logs each HTTP call in debug mode. The interceptor runs the request first and keeps either the
 * response or the exception. It then builds one text block with URL, method, status, request body,
 * elapsed time, headers and response body, prints it in chunks, and finally returns the response
 * or rethrows. When not in debug mode, requests pass straight through.
 */
package com.jalnedor.service.interceptor

import android.util.Log
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * 网络请求日志的打印
 */
class LoggerInterceptor(
    private val isDebug: Boolean
): Interceptor {
    private val TAG = "OkHttpDataLog"

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isDebug) {
            return chain.proceed(chain.request())
        }

        // Timing starts before proceed, so the elapsed figure covers the rest of the chain.
        val startMills = System.currentTimeMillis()

        var response: Response? = null
        var exception: Exception? = null
        // The failure is held instead of thrown so the log is still written; it is rethrown at the
        // end.
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            exception = e
        }

        val sb = StringBuilder()

        try {
            val requestClone: Request = chain.request()
            val endMills = System.currentTimeMillis()

            sb.append("\nStart===============")
            sb.append("\n链接：").append(requestClone.url)
            sb.append("，方式：").append(requestClone.method)
            // Shows null as the status when the call failed.
            sb.append("，状态码：").append(if (response != null) response.code else null)

            requestClone.body?.let {
                val requestBodyText = Buffer().run {
                    it.writeTo(this)
                    readString(StandardCharsets.UTF_8)
                }.let {
                    if (it.isNullOrEmpty()) "无参（可能在链接上）" else it
                }
                sb.append("，入参：").append(requestBodyText)
            }

            sb.append("，耗时：").append(endMills - startMills).append("ms")

            val headers = requestClone.headers
            sb.append("\nheaders：")
            val size = headers.size
            for (i in 0 until size) {
                sb.append("[")
                    .append(headers.name(i))
                    .append(":")
                    .append(headers.value(i))
                    .append("]\n")
            }

            sb.append("\n返回：")
            // 读取缓冲区的副本，避免消耗原返回的数据
            response?.run {
                // request(Long.MAX_VALUE) makes the source load the whole body into its buffer
                // before the copy is read.
                val responseText = body?.source()?.run {
                    request(Long.MAX_VALUE)
                    buffer.clone().readString(StandardCharsets.UTF_8)
                }
                if (responseText != null) {
                    sb.append(responseText)
                }
            }
            sb.append("\n===============End")

            // 超过log长度，则分次打印
            val maxCountPerLog = 3300
            var index = 0
            while (index < sb.length) {
                // Chunks are 3300 characters, and later ones get a marker prefix. For a
                // 20000-character log, chunks start at 0, 3300, 6600 and 9900; at 13200, which
                // exceeds 9900, the too-long notice prints and the loop stops.
                if (index == 0) {
                    val printStr = sb.substring(index, index + maxCountPerLog.coerceAtMost(sb.length - index))
                    logD(printStr)
                } else if (index > maxCountPerLog * 3) {
                    logD("《《《《数据太长请自行debug查看")
                    break
                } else {
                    logD("《《《《《" + sb.substring(index, index + maxCountPerLog.coerceAtMost(sb.length - index)))
                }
                index += maxCountPerLog
            }
        } catch (e: Exception) {
            // If building or printing fails, whatever text was built so far is still printed, and
            // the call's outcome is unchanged.
            sb.append("\n\n后续打印出错，请看下方日志")
            logD(sb.toString())
            e.printStackTrace()
        }
        if (response == null) {
            // The fallback covers the case where neither a response nor an exception was captured.
            throw exception ?: RuntimeException("response和exception都null的未知错误")
        } else {
            return response
        }
    }

    private fun logD(st: String) {
        Log.d(TAG, st)
    }
}
