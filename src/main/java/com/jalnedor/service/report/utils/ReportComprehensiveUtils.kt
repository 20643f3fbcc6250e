/*
 * Groups helpers for reporting: network availability, a multi-host reachability probe,
 * network-exception classification, proxy detection, the host app's version name, time formatting
 * and stack-trace text. Proxy and ping results are exposed through CachedManager and
 * SuspendCachedManager instances created when the object is initialised, with isWifiProxy and
 * canPing as their loaders. canPing starts one async probe per host on ReportScopeManager and
 * awaits them all.
 */
package com.jalnedor.service.report.utils

import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import com.jalnedor.service.report.MjReportUtils
import com.jalnedor.service.report.manager.ReportScopeManager
import com.jalnedor.service.report.manager.cache.CachedManager
import com.jalnedor.service.report.manager.cache.SuspendCachedManager
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.InetAddress
import java.net.SocketException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll
import okhttp3.internal.http2.StreamResetException
import retrofit2.HttpException

/**
 * @Description 杂项工具
 */
object ReportComprehensiveUtils {
    /**
     * 查询当前wifi是否有代理的缓存
     */
    fun isWifiProxyWithCache(): Boolean {
        return proxyCacheManager.getData()
    }

    /**
     * 查询当前wifi是否有代理（根据系统属性http.proxyHost与http.proxyPort判断）
     */
    private fun isWifiProxy(): Boolean {
        try {
            val proxyHost = System.getProperty("http.proxyHost")
            // A missing port becomes -1 and counts as no proxy, while a non-numeric port throws
            // NumberFormatException, which is caught and gives false.
            val proxyPort = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
            return !TextUtils.isEmpty(proxyHost) && proxyPort != -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 异常转字符串
     */
    fun exToString(e: Throwable): String {
        return Log.getStackTraceString(e)

    }

    /**
     * 获取宿主apk上的当前版本
     */
    fun getHostVersionName(): String {
        try {
            // A null versionName and a NameNotFoundException both yield "unknown".
            return MjReportUtils.app.packageManager.getPackageInfo(MjReportUtils.app.packageName, 0).versionName
                ?: "unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "unknown"
    }


    /**
     * 根据时间戳转化成字符串
     */
    fun formatMillis(mills: Long, pattern: String): String {
        // Creates a new formatter on each call, using the default locale and time zone, and an
        // invalid pattern throws IllegalArgumentException to the caller.
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(Date(mills))
    }

    /**
     * 网络可用性检测，api 23以下使用activeNetworkInfo判断
     */
    fun isAvailableNetwork(): Boolean {
        ContextCompat.getSystemService(
            MjReportUtils.app, ConnectivityManager::class.java
        )?.apply {
            // Below API 23 any connected active network counts, while from API 23 the system must
            // have validated the network. A missing service or no active network returns false.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activeNetworkInfo?.isConnected ?: false
            } else {
                getNetworkCapabilities(activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                    ?: false
            }

        }
        return false

    }

    const val YMDHMSS = "yyyy-MM-dd HH:mm:ss.SSS"
    /**
     * 60 * 1000L is 60 000 ms, handed to the cache along with the proxy loader.
     */
    private val proxyCacheManager = CachedManager<Boolean>(60 * 1000L) {
        isWifiProxy()
    }
    /**
     * 10 * 1000L is 10 000 ms, handed to the suspend cache along with the ping loader.
     */
    private val pingCacheManager = SuspendCachedManager<Boolean>(10 * 1000L) {
        canPing()
    }

    /**
     * PING是否可以连接网络（带缓存）
     */
    suspend fun canPingWithCache(): Boolean {
        return pingCacheManager.getData()
    }

    /**
     * PING是否可以连接网络
     */
    private suspend fun canPing(): Boolean {
        val name = arrayOf<String>("baidu.com", "taobao.com", "qq.com", "12306.cn")
        val hostCheckList: MutableList<Deferred<Boolean>> = ArrayList(name.size)
        name.forEach {
            // Probes run concurrently, and each waits at most 500 ms in isReachable. Any
            // exception, such as a failed DNS lookup, counts as unreachable.
            ReportScopeManager.async {
                var res = false
                try {
                    res = InetAddress.getByName(it).isReachable(500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                res
            }.let { hostCheckList.add(it) }
        }

        // Passes when successes are at least size minus one, so with four hosts 3 or 4 reachable
        // gives true and 2 gives false.
        return hostCheckList.awaitAll().let {
            //最多允许一个地址ping不通
            it.count { res -> res } >= (it.size - 1)
        }
    }

    /**
     * 是否是网络异常
     */
    fun isNetException(e: Throwable?): Boolean {
        // A null argument matches none of these types and returns false.
        return e is UnknownHostException ||
                e is InterruptedIOException ||
                e is TimeoutException ||
                e is ConnectException ||
                e is SocketException ||
                e is SSLException ||
                e is HttpException ||
                e is StreamResetException
    }

    /**
     * Kb to byte
     */
    val Int.kb: Int
        get() = this * 1024

}
