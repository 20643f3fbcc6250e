/*
 * Caches the last few network records written by the interceptor, so that a JSON parsing failure
 * thrown elsewhere can be reported with the request and response behind it. addNewCacheData stores
 * each record with its exception's hash. getReqDataWithException acts on JSON-related exceptions
 * only. It first looks for a record whose hash matches the exception or any of its causes, and
 * otherwise joins the records added within the last 500 ms.
 */
package com.jalnedor.service.report.manager

import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import java.util.concurrent.ConcurrentLinkedQueue

//报错时可能伴有的关联网络请求数据管理，比如json格式错误，网络数据会由网络拦截器进行统计，而此时的异常，则可能在另一个地方进行解析抛出
//借助本工具，可以根据别的报错特征，看到请求的参数和返回内容
internal object ExceptionReportLinkedDataManager {

    /**
     * exceptionHash is null for calls that ended without an exception, so such records can only be
     * found through the time window.
     */
    private data class ReportCacheInfo(val content: String, val exceptionHash: Int?, val timeMillis: Long)

    private val cacheList = ConcurrentLinkedQueue<ReportCacheInfo>()
    private const val maxCacheCount = 5 //最大缓存条数
    private const val maxCheckTimeDifference = 500L //反向查询时如果没有找到就模糊找近期的数据，时长

    fun addNewCacheData(content: String, exception: Exception?) {
        cacheList.add(ReportCacheInfo(content, exception?.hashCode(), System.currentTimeMillis()))
        // Once more than five records are held, the oldest one is dropped from the head.
        if (cacheList.size > maxCacheCount) {
            cacheList.remove()
        }
    }

    /**
     * 根据exception的类型和时间进行匹配，获取请求的请求数据
     * 缓存5个，找不到再模糊按时间筛选
     */
    fun getReqDataWithException(e: Throwable?): String? {
        return when (e) {
            is MalformedJsonException, is android.util.MalformedJsonException,
            is JSONException,
            is JsonIOException, is JsonParseException, is JsonSyntaxException -> {
                // Both searches below use this one snapshot of the queue.
                val currentList = cacheList.toList()
                val bindInfo = currentList.find { info -> isThisException(e, info.exceptionHash) }
                if (bindInfo != null) {
                    bindInfo.content
                } else {
                    // When no record falls within 500 ms, the result is an empty string, not null.
                    StringBuilder().also { builder ->
                        val currentTime = System.currentTimeMillis()
                        currentList.forEach { info ->
                            if (currentTime - info.timeMillis < maxCheckTimeDifference) {
                                builder.apply {
                                    if (isNotEmpty()) append("\n")
                                    append(info.content)
                                }
                            }
                        }
                    }.toString()
                }
            }
            else -> null
        }
    }

    private fun isThisException(e: Throwable?, exceptionHash: Int?): Boolean {
        // Walks the cause chain one level per call until a hash matches or the cause is null.
        return if (e == null || exceptionHash == null) false
        else if (e.hashCode() == exceptionHash) true
        else isThisException(e.cause, exceptionHash)
    }
}
