/*
 * Starts crash reporting through the AliHa adapter once per process and routes custom error
 * reports into it. init must run before anything reads app, because it stores the Application that
 * the getter unwraps. init also installs a callback that adds caller-supplied fields, the activity
 * stack and a proxy flag to each error. Most report methods wrap their content in a
 * ReportException whose first argument is a category prefix such as Business, Service, LoopHook,
 * Net or TimeWarning, then pass it to ReportCheckUtils.checkAndReport.
 */
package com.jalnedor.service.report

import android.app.Application
import com.alibaba.ha.adapter.AliHaAdapter
import com.alibaba.ha.adapter.AliHaConfig
import com.alibaba.ha.adapter.Plugin
import com.alibaba.ha.protocol.crash.ErrorCallback
import com.alibaba.ha.protocol.crash.ErrorInfo
import com.jalnedor.service.report.exception.ReportException
import com.jalnedor.service.report.intercept.ReportNetInterceptor
import com.jalnedor.service.report.manager.ActivityStackLogManager
import com.jalnedor.service.report.manager.ExceptionReportLinkedDataManager
import com.jalnedor.service.report.utils.ReportCheckUtils
import com.jalnedor.service.report.utils.ReportComprehensiveUtils
import okhttp3.OkHttpClient

object MjReportUtils {

    /**
     * Volatile so the value written by init is visible to other threads; null until init runs.
     */
    @Volatile
    private var _app: Application? = null
    /**
     * Reading this before init throws NullPointerException because of the non-null assertion.
     */
    internal val app: Application
        get() = _app!!

    internal var appType: AppType? = null

    enum class AppType(val appTypeName: String) {
        XPX("xpx"),
        ZXS("zxs"),
        PDA("pda"),
        CRM("crm"),
        TMS("tms")
    }

    @JvmStatic
    fun init(
        app: Application,
        appKey: String,
        appSecret: String,
        appType: AppType,
        additionalFieldsListener: (HashMap<String, String>) -> Unit
    ) {
        // Later init calls return at once, so the first call's application, keys and type stay in
        // effect.
        if (_app != null) {
            return
        }
        this._app = app
        this.appType = appType

        val config = AliHaConfig()
        config.appKey = appKey
        config.appVersion = ReportComprehensiveUtils.getHostVersionName()
        config.appSecret = appSecret
        config.channel = "mqc_test"
        config.userNick = null
        config.application = app
        config.context = app.applicationContext
        config.isAliyunos = false
        AliHaAdapter.getInstance().addPlugin(Plugin.crashreporter) //利用sdk获取异常信息
        AliHaAdapter.getInstance().start(config)
        AliHaAdapter.getInstance().setErrorCallback(object : ErrorCallback {
            // Runs for each reported error; the listener fills the map first, so any activityStack
            // or isProxy keys it sets are replaced by the next two lines.
            override fun onError(info: ErrorInfo): Map<String, String> {
                val additionalFields = HashMap<String, String>()
                additionalFieldsListener.invoke(additionalFields)
                additionalFields["activityStack"] = ActivityStackLogManager.getCurrentStackString()
                additionalFields["isProxy"] = ReportComprehensiveUtils.isWifiProxyWithCache().toString()
                return additionalFields
            }
        })
        ActivityStackLogManager.init(app)
    }

    @JvmStatic
    fun addReportInterceptor(okHttpBuilder: OkHttpClient.Builder, vararg ignoreRespDomains: String) {
        // The domains are spread into the interceptor's own vararg; with none given it gets an
        // empty list.
        okHttpBuilder.addInterceptor(ReportNetInterceptor(*ignoreRespDomains))
    }

    @JvmStatic
    fun reportBusiness(businessType: String, content: String, e: Throwable? = null) {
        //Business:
        val reportException = ReportException("Business:${businessType}", content, e)
        ReportCheckUtils.checkAndReport(reportException)
    }

    @JvmStatic
    fun reportService(content: String, httpException: Throwable? = null) {
        // Exceptions that isNetException classifies as network failures are dropped and never
        // reported.
        if (ReportComprehensiveUtils.isNetException(httpException)) {
            return
        }
        val reqDataWithException = ExceptionReportLinkedDataManager.getReqDataWithException(httpException)
        // When the manager holds request data for this exception, it is appended to the content
        // after a newline.
        val reportContent = if (reqDataWithException != null) {
            "${content}\n${reqDataWithException}"
        } else {
            content
        }
        val exceptionName = httpException?.javaClass?.simpleName ?: ""
        // Simple class names of five characters or fewer fall back to Service:Default, as does a
        // null exception, whose name is empty; IOException, 11 characters, gives
        // Service:IOException.
        if (exceptionName.length > 5) {
            ReportCheckUtils.checkAndReport(ReportException("Service:${exceptionName}", reportContent, httpException))
        } else {
            ReportCheckUtils.checkAndReport(ReportException("Service:Default", reportContent, httpException))
        }
    }

    @JvmStatic
    fun reportLoopHook(content: String, e: Throwable? = null) {
        val reportException = ReportException("LoopHook", content, e)
        ReportCheckUtils.checkAndReport(reportException)
    }

    /**
     * Shared prefix, so reportResponseTimeWarning produces types such as TimeWarning:<subType>.
     */
    internal const val timeWarningString = "TimeWarning"

    //内部方法 ↓
    internal fun reportNet(netType: String, content: String, e: Throwable? = null) {
        //Net
        val reportException = ReportException("Net:${netType}", content, e)
        ReportCheckUtils.checkAndReport(reportException)
    }

    internal fun reportResponseTimeWarning(subType: String, content: String) {
        //TimeWarning
        val reportException = ReportException("${timeWarningString}:${subType}", content)
        ReportCheckUtils.checkAndReport(reportException)
    }


    internal fun reportSelf(content: String, e: Throwable? = null) {
        //Report
        val reportException = ReportException("Report", content, e)
        // Sends straight to the adapter, skipping ReportCheckUtils.
        AliHaAdapter.getInstance().reportCustomError(reportException)
    }

}
