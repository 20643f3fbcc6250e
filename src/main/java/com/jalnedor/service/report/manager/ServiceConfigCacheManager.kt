/*
 * Keeps one ReportConfigRes in memory and refreshes it from a remote JSON file at most once an
 * hour. preLoadConfig starts a background refresh and returns the current value at once.
 * repoConfig fetches on the calling thread under a lock. Once more than five calls are counted as
 * waiting, further calls get the cached value instead of blocking. Every stored config has the
 * default ignore entries merged in. A failed fetch keeps the old config and backdates
 * lastNetMillis so the next try comes six minutes later.
 */
package com.jalnedor.service.report.manager

import com.jalnedor.service.json.Json
import com.jalnedor.service.report.MjReportUtils
import com.jalnedor.service.report.data.res.ReportConfigRes
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * config配置管理
 *
 */
object ServiceConfigCacheManager {
    /**
     * Starts with only the two default ignore entries, so callers get a usable config before any
     * fetch succeeds.
     */
    private var reportConfig: ReportConfigRes = ReportConfigRes(mergeIgnoreList(null))
    /**
     * Zero makes the first cache check fail, so the first read performs a fetch.
     */
    private var lastNetMillis: Long = 0
    private const val ONE_HOUR_MILLIS = 60 * 60 * 1000L

    // 按应用类型拼接配置地址
    private val uploadUrl: String
        get() = "http://report-config.example/function/" + MjReportUtils.appType?.appTypeName + "/report_ignore_config2.json"
    /**
     * Counts calls that passed the cache check and are heading for the lock. It is reset to zero
     * whenever a call leaves the lock.
     */
    private val threadWaitCount = AtomicInteger()

    /**
     * 预加载接口配置
     */
    fun preLoadConfig(): ReportConfigRes {
        ReportScopeManager.newIOTask {
            // Reading the property triggers the fetch. Its result is discarded because the fetch
            // stores it in reportConfig.
            repoConfig
        }
        return reportConfig
    }

    /**
     * 获取配置文件信息
     */
    val repoConfig: ReportConfigRes get() {
        if (shouldReturnCache()) {
            return reportConfig
        }
        //计数器加一，大于5次退出等待
        if (threadWaitCount.incrementAndGet() > 5) {
            return reportConfig
        }
        synchronized(this) {
            // A thread that waited while another fetched sees the fresh timestamp here and returns
            // without a second request.
            if (shouldReturnCache()) {
                threadWaitCount.set(0)
                return reportConfig
            }
            try {
                //核心代码 比如 okhttp 网络请求
                val client = OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(60, TimeUnit.SECONDS)//设置写入超时时间
                    .readTimeout(60, TimeUnit.SECONDS)//设置读取数据超时时间
                    .build()
                val request = Request.Builder().url(uploadUrl)
                    .get()//默认就是GET请求，可以不写
                    .build()
                val call = client.newCall(request)
                val response = call.execute()
                val body = response.body?.string()
                try {
                    // The !! turns a null parse result, such as from an empty body, into an
                    // exception handled like malformed JSON.
                    val res = Json.fromJson(body, ReportConfigRes::class.java)!!
                    // 避免配置文件为空
                    reportConfig = res.copy(
                        ignoreCheckList = mergeIgnoreList(res.ignoreCheckList)
                    )
                    lastNetMillis = System.currentTimeMillis()
                } catch (e: Exception) {
                    e.printStackTrace()
                    //尝试使用旧数据，6分钟后重试
                    lastNetMillis = System.currentTimeMillis() - (ONE_HOUR_MILLIS - 360000)
                    MjReportUtils.reportSelf("config解析json失败，body:$body", e)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Timeout and unreachable-host errors are only printed. Any other exception is
                // also reported.
                when (e) {
                    is SocketTimeoutException, is ConnectException, is TimeoutException, is UnknownHostException -> {
                        //异常不上报
                    }

                    else -> {
                        MjReportUtils.reportSelf("report load ignore list exception", e)
                    }
                }
                //获取失败。6分钟后重试
                lastNetMillis = System.currentTimeMillis() - (ONE_HOUR_MILLIS - 360000)
            }
        }
        // Also reached after a failed fetch, since neither catch block returns.
        threadWaitCount.set(0)
        return reportConfig
    }

    private fun shouldReturnCache(): Boolean {
        //未达到配置缓存时间，如果没有配置文件走兜底本地配置
        return System.currentTimeMillis() - lastNetMillis < ONE_HOUR_MILLIS
    }

    // 合并默认忽略列表
    private fun mergeIgnoreList(oldList: List<ReportConfigRes.IgnoreCheckRes>?): List<ReportConfigRes.IgnoreCheckRes> {
        // Copies into a new list so the parsed list is not modified, and null becomes an empty
        // list.
        val ignoreCheckList = oldList?.toMutableList() ?: mutableListOf()
        //Canceled checkAddIgnore
        checkAddIgnore(
            ignoreCheckList, ReportConfigRes.IgnoreCheckRes(
                listOf(
                    ReportConfigRes.IgnoreCheckRes.IgnoreCheckItem(
                        "Canceled", 4
                    )
                )
            )
        )
        checkAddIgnore(
            ignoreCheckList, ReportConfigRes.IgnoreCheckRes(
                listOf(
                    ReportConfigRes.IgnoreCheckRes.IgnoreCheckItem(
                        "InterruptedIOException", 3
                    )
                )
            )
        )
        return ignoreCheckList
    }

    private fun checkAddIgnore(
        list: MutableList<ReportConfigRes.IgnoreCheckRes>,
        res: ReportConfigRes.IgnoreCheckRes
    ) {
        // Appends only when no equal entry exists, so a server list that already has a default
        // does not get it twice.
        if (!list.contains(res)) {
            list.add(res)
        }
    }
}
