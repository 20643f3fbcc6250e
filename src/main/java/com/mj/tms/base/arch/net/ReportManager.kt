/*
 * Sends business errors, stall reports and network reporting to MjReportUtils under the TMS app
 * type. Call init before the other methods. The init callback fills a map with the current user id
 * and token.
 */
package com.mj.tms.base.arch.net

import android.app.Application
import com.jalnedor.service.net.NetException
import com.jalnedor.service.report.MjReportUtils
import okhttp3.OkHttpClient

object ReportManager {

    @JvmStatic
    fun init(
        app: Application,
        aliKey: String,
        aliSecret: String,
        onGetUserId: () -> Int,
        onGetUserToken: () -> String
    ) {
        // The lambda calls onGetUserId and onGetUserToken each time it runs, so each run sees the
        // current login state. A userId of 0 or less, or an empty token, leaves that key out.
        MjReportUtils.init(app, aliKey, aliSecret, MjReportUtils.AppType.TMS) {
            onGetUserId().let { userId ->
                if (userId > 0) {
                    it["userId"] = userId.toString()
                }
            }
            onGetUserToken().let { token ->
                if (token.isNotEmpty()) {
                    it["token"] = token
                }
            }
        }
    }

    @JvmStatic
    fun addReportInterceptor(okHttpBuilder: OkHttpClient.Builder, vararg ignoreRespDomains: String) {
        // The spread operator passes each domain as a separate vararg element.
        MjReportUtils.addReportInterceptor(okHttpBuilder, *ignoreRespDomains)
    }

    /**
     * 自定义业务异常
     */
    @JvmStatic
    fun reportService(content: String, e: Throwable? = null) {
        // Traced cases: a NetException with a cause reports that cause, and one without a cause
        // reports nothing. A NetBusinessResponseException is dropped. Any other throwable, or
        // null, is passed on unchanged.
        val err = if (e is NetException) e.cause ?: return else if (e is NetBusinessResponseException) return else e
        MjReportUtils.reportService(content, err)
    }

    /**
     * 检测卡顿
     */
    @JvmStatic
    fun reportLoopHook(content: String, e: Throwable? = null) {
        MjReportUtils.reportLoopHook(content, e)
    }

}
