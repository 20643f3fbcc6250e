/*
 * Holds the Application reference and app-wide settings, and reads version and channel data from
 * the PackageManager. It keeps those values in private fields. preInitApplication must run before
 * anything reads app. initApplicationOnCreate then sets up the service singletons in a fixed
 * order.
 */
package com.mj.tms.base.arch

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import com.jalnedor.service.net.NetManager
import com.jalnedor.service.sp.MjSpUtils
import com.jalnedor.widget.loading.GlobalLoadingConfig
import com.jalnedor.widget.toast.ToastUtils
import com.mj.tms.base.arch.file.MJFileUtils
import retrofit2.Retrofit

object ArchConfig {

    const val buildTime = BuildConfig.BUILD_TIME
    const val buildType = BuildType.RELEASE

    private var _application: Application? = null

    /**
     * Throws a NullPointerException if it is read before preInitApplication has stored the
     * application.
     */
    val app: Application get() = _application!!

    @JvmField
    val debug: Boolean = false

    internal fun preInitApplication(app: Application) {
        _application = app
    }

    @JvmStatic
    fun initApplicationOnCreate(onSetRetrofit: () -> Retrofit) {
        GlobalLoadingConfig.onInitForegroundColor = Color.parseColor("#f8f8f8")
        MJFileUtils.init()
        MjSpUtils.init(app)
        ToastUtils.init(app)
        NetManager.init(onSetRetrofit(), app, debug)
    }

    private var cachedVersionCode = 0L;


    object BuildType {
        const val DEBUG = "debug"
        const val RELEASE = "release"
        const val DEBUG_PROGUARD = "debugProguard"
    }

    private var cachedVersionName = ""
        get() {
            // An empty string means the name has not been loaded yet. A failed lookup stores
            // "unknown", which is not empty, so the lookup is not repeated.
            if (field.isEmpty()) {
                field = getHostVersionName()
            }
            return field
        }

    val versionName get() = cachedVersionName

    private var cachedInstallChannel = ""


    val versionCode
        @Throws(PackageManager.NameNotFoundException::class)
        get() = run {
            // Zero means the code has not been loaded yet. An app whose real version code is 0 is
            // therefore looked up again on every read.
            if (0L == cachedVersionCode) {
                cachedVersionCode = getHostVersionCode()
            }
            cachedVersionCode
        }

    val packageName
        get() = app.packageName

    val installChannel
        @Throws(PackageManager.NameNotFoundException::class)
        get() = run {
            // An empty string means the channel has not been loaded yet. A missing metadata entry
            // is cached as "unknown".
            if (cachedInstallChannel.isEmpty()) {
                cachedInstallChannel = getChannelData()
            }
            cachedInstallChannel
        }


    @Throws(PackageManager.NameNotFoundException::class)
    private fun getHostVersionCode(): Long {
        val manager = app.packageManager
        val info = manager.getPackageInfo(app.packageName, 0)
        // longVersionCode is used on Android P (API 28) and above. Older versions fall back to the
        // int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            info.versionCode.toLong()
        }
    }

    private fun getHostVersionName(): String {
        var versionName = "unknown"
        try {
            val manager = app.packageManager
            val info: PackageInfo = manager.getPackageInfo(app.packageName, 0)
            info.versionName?.let { versionName = it }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getChannelData(): String {
        val appInfo: ApplicationInfo = app.packageManager
            .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // Reads the "INSTALL_CHANNEL" string from the application's manifest metadata. Missing
        // metadata or a missing key gives null, which becomes "unknown".
        val channel = appInfo.metaData?.getString("INSTALL_CHANNEL")
        return channel ?: "unknown"
    }

}
