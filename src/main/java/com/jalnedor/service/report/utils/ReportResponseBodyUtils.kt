/*
 * Returns the response body text when the caller's string contains any command listed in the
 * preloaded config's uploadResponseList, and null otherwise. Bodies of 100 KB or more are replaced
 * by a size message.
 */
package com.jalnedor.service.report.utils

import com.jalnedor.service.report.manager.ServiceConfigCacheManager
import okhttp3.Response
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * @Description: 按配置获取响应体内容
 */
object ReportResponseBodyUtils {

    @Throws(IOException::class)
    fun getResponseBody(simpleCheckString: String,
                        response: Response?): String? {
        // The first matching entry decides the result, and later entries are not checked.
        checkList.forEach {
            if (simpleCheckString.contains(it.cmd)) {
                return if (response == null) {
                    "无response"
                } else {
                    val source = response.body?.source()
                    if (source == null) {
                        "无response"
                    } else {
                        // contentLength is -1 when the length is unknown, which is below the
                        // limit, so such bodies are read in full.
                        val responseSize = response.body?.contentLength() ?: 0L
                        if (responseSize < ReportComprehensiveUtils.run { 100.kb }) {
                            source.request(Long.MAX_VALUE) // Buffer the entire body.
                            // Reading a clone leaves the buffered bytes in place, so the body can
                            // still be consumed afterwards.
                            source.buffer.clone().readString(StandardCharsets.UTF_8)
                        }else{
                            "超出100kb大小——$responseSize"
                        }

                    }
                }
            }

        }
        // Null means no configured command matched.
        return null//未查询到
    }


    private val checkList
        get() = ServiceConfigCacheManager.preLoadConfig().uploadResponseList
}
