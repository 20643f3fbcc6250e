/*
 * An OkHttp interceptor that lets each call proceed, then writes a text record of the request and
 * its outcome for the report helpers, without changing what the caller gets back. intercept keeps
 * either the response or the thrown exception and passes both to uploadFailedLog. Only after that
 * does it return the response or rethrow. uploadFailedLog skips URLs that start with an ignored
 * prefix and builds the record through tryDecode and appendBody. It reports failures by exception
 * or by status code, then passes the record to the slow-response check and to
 * ExceptionReportLinkedDataManager's cache.
 */
package com.jalnedor.service.report.intercept

import com.jalnedor.service.report.MjReportUtils
import com.jalnedor.service.report.manager.ExceptionReportLinkedDataManager
import com.jalnedor.service.report.utils.ReportComprehensiveUtils
import com.jalnedor.service.report.utils.ReportResponseBodyUtils
import com.jalnedor.service.report.utils.ReportResponseTimeWarningUtils
import com.jalnedor.service.report.utils.UrlDecodeUtil
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.nio.charset.StandardCharsets

/**
 * Each vararg entry is a prefix checked with startsWith against the full URL string, so it has to
 * include the scheme to match.
 */
class ReportNetInterceptor(private vararg val ignoreRespDomains: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val reqStartMillis = System.currentTimeMillis()
        var response: Response? = null
        // Only Exception is caught here, so an Error from proceed propagates at once and is never
        // logged.
        var exception: Exception? = null
        try {
            response = chain.proceed(chain.request())
        } catch (e: Exception) {
            exception = e
        }

        // Reporting runs inside its own try, so a failure while reporting never replaces the real
        // response or exception.
        try {
            uploadFailedLog(chain, exception, response, reqStartMillis)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (response == null) {
            // The original exception is rethrown unchanged, so callers further up see the same
            // failure they would see without this interceptor.
            throw exception ?: RuntimeException("response和exception都null的未知错误")
        }

        return response
    }

    private fun uploadFailedLog(chain: Interceptor.Chain, exception: Exception?, response: Response?, startMillis: Long) {
        val endMillis = System.currentTimeMillis()

        // A response carries the request that reached the network, which later interceptors may
        // have rewritten; without a response the chain's request is used instead.
        val request = response?.request ?: chain.request()

        val originUrl = request.url.toString()
        ignoreRespDomains.forEach {
            if (originUrl.startsWith(it)) {
                // Because forEach is inline, this return leaves uploadFailedLog itself, not just
                // the lambda.
                return
            }
        }

        val netInfo = StringBuilder()
        val statusCode = response?.code
        try {
            val url = tryDecode(originUrl)
            netInfo.append("链接：").append(url)
            netInfo.append("，方式：").append(request.method)
            netInfo.append("，状态码：").append(statusCode)

            // urlInfoBuilder starts from the decoded URL and gets the same parameter text, so the
            // body and timing helpers receive URL plus parameters as one string.
            val urlInfoBuilder = StringBuilder(url)

            val reqBody = request.body
            if (reqBody != null) {
                netInfo.append("，入参：")
                if (reqBody is MultipartBody) {
                    for (index in reqBody.parts.indices) {
                        netInfo.append("——多类型$index：")
                        val part = reqBody.parts[index]
                        // A part with no headers contributes only its index label and no value.
                        val headers = part.headers ?: continue
                        var fileMark = false
                        for (valueName in headers.names()) {
                            val value = headers.values(valueName).toString()
                            val info = ";name:$valueName;type:$value"
                            netInfo.append(info)
                            urlInfoBuilder.append(info)
                            // The value is the list's toString, so a header such as form-data;
                            // name="f"; filename="a.png" marks the part as a file.
                            if (value.contains("filename")) {
                                fileMark = true
                            }
                        }
                        netInfo.append(";value:")
                        urlInfoBuilder.append(";value:")
                        if (fileMark) {//说明是个文件，肯定不是json，走不到下边，写个特殊值加到日志中
                            // contentLength() returns -1 when the length is unknown, which shows
                            // up here as "文件-1B".
                            val info = "文件${part.body.contentLength()}B"
                            netInfo.append(info)
                            urlInfoBuilder.append(info)
                        } else {
                            appendBody(part.body, netInfo, urlInfoBuilder, "无")
                        }
                    }
                } else {
                    appendBody(reqBody, netInfo, urlInfoBuilder, "无参（可能在链接上）")
                }
            }
            netInfo.append("，开始时间：").append(ReportComprehensiveUtils.formatMillis(startMillis, "yyyy-MM-dd HH:mm:ss.SSS"))
            // Elapsed time is narrowed to Int milliseconds.
            val time = (endMillis - startMillis).toInt()
            netInfo.append("，耗时：").append(time).append("ms")

            val headers = request.headers
            netInfo.append("\nheaders：")
            for (i in 0 until headers.size) {
                val headerName = headers.name(i)
                // Credential headers are masked so their values never enter the report text.
                val headerValue = if (isCredentialHeader(headerName)) "██" else headers.value(i)
                netInfo.append("[").append(headerName).append(":").append(headerValue).append("]\n")
            }

            val urlInfo = urlInfoBuilder.toString()
            val resp = ReportResponseBodyUtils.getResponseBody(urlInfo, response)
            if (resp != null) {
                netInfo.append("\n返回：").append(resp)
            }

            val netInfoStr = netInfo.toString()
            // Only failed calls are reported, meaning no response or a code outside 200..299. The
            // title is the exception's simple class name when it is longer than five characters,
            // else "NoneResponseCodeException" when there is no status, else the status code: a
            // 404 with no exception reports "404".
            if (response == null || !response.isSuccessful) {
                val exceptionName = exception?.javaClass?.simpleName ?: ""
                if (exceptionName.length > 5) {
                    MjReportUtils.reportNet(exceptionName, netInfoStr, exception)
                } else if (statusCode == null) {
                    MjReportUtils.reportNet("NoneResponseCodeException", netInfoStr, exception)
                } else {
                    MjReportUtils.reportNet(statusCode.toString(), netInfoStr, exception)
                }
            }

            // This check and the caching below run for every call that is not ignored, whether or
            // not it succeeded.
            ReportResponseTimeWarningUtils.checkAndReport(urlInfo, netInfoStr, time)

            //缓存本次网络数据，出现json解析异常时可据此查看请求参数和返回内容
            ExceptionReportLinkedDataManager.addNewCacheData(netInfoStr, exception)
        } catch (e: Exception) {
            // The note goes on the partial record so the self-report shows how far processing got.
            netInfo.append("\n后续统计出错，请看下方日志")
            e.printStackTrace()
            MjReportUtils.reportSelf("report Interceptor exception:$netInfo", e)
        }
    }

    private fun isCredentialHeader(name: String): Boolean {
        return name.equals("Authorization", true) ||
                name.equals("Proxy-Authorization", true) ||
                name.equals("Cookie", true)
    }

    /**
     * If decoding throws, the input is returned unchanged.
     */
    private fun tryDecode(st: String): String {
        var url: String = st
        try {
            url = UrlDecodeUtil.getURLDecoderString(st)
        } catch (e: Exception) {
            e.printStackTrace()
            MjReportUtils.reportSelf("decode解码失败:$url", e)
        }
        return url
    }

    private fun appendBody(reqBody: RequestBody, builder: StringBuilder, urlInfoBuilder: StringBuilder, emptyDesc: String) {
        val contentLength = reqBody.contentLength()
        // Only repeatable bodies of known length under 100 KB are read into memory.
        val info = if (!reqBody.isOneShot() && contentLength >= 0 && contentLength < ReportComprehensiveUtils.run { 100.kb }) {//最多解析这么多
            val reqBuffer = Buffer()
            reqBody.writeTo(reqBuffer)
            val str = reqBuffer.readString(StandardCharsets.UTF_8)
            // A blank body is replaced with emptyDesc before decoding.
            tryDecode(str.ifBlank { emptyDesc })
        } else {
            "内容太大${contentLength}B"
        }
        builder.append(info)
        urlInfoBuilder.append(info)
    }
}
