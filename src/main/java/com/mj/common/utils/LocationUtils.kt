/*
 * Wraps the AMap location SDK to get a single position fix and keeps the latest successful
 * latitude and longitude as two SpString values. The object's init fills these with the defaults
 * when they are empty. The getLocationInfoPermission overloads request location permissions
 * through PermissionBox and check that a location provider is enabled. They then call
 * getLocationInfo, which configures and starts a client and hands either the AMapLocation to
 * listener or an int error code to failedCall. The client is stopped on its first callback and
 * released when the host activity is destroyed.
 */
package com.mj.common.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.jalnedor.service.permission.PermissionBox
import com.jalnedor.service.sp.SpString

object LocationUtils {
    /**
     * Only a result with errorCode 0 overwrites these strings, so a failed attempt leaves the last
     * good fix or the defaults in place.
     */
    private val spLatitude = SpString("spLatitude")
    private val spLongitude = SpString("spLongitude")

    const val defLat = 31.294059 //默认上海
    const val defLng = 121.457312

    /** 权限拒绝*/
    const val ERROR_PERMISSION_DENIED = -9999

    /** 系统异常*/
    const val ERROR_EXCEPTION = -9998

    /**定位数据为空*/
    const val ERROR_LOCATION_EMPTY = -9997

    /**GPS未打开*/
    const val ERROR_IS_OPEN_GPS = -9996

    /**
     * Runs on first access to the object, so a read never sees an empty coordinate; e.g. with
     * nothing stored, getLastLocationLatitudeAndLongitudeStr returns "31.294059,121.457312".
     */
    init {
        if (spLatitude.spValue.isEmpty()) {
            spLatitude.spValue = defLat.toString()
        }
        if (spLongitude.spValue.isEmpty()) {
            spLongitude.spValue = defLng.toString()
        }
    }

    /**
     * Joins the stored strings latitude first, with a comma and no space; it starts no new
     * location request.
     */
    fun getLastLocationLatitudeAndLongitudeStr(): String {
        return "${spLatitude.spValue},${spLongitude.spValue}"
    }

    /**
     * 获取经纬度信息
     * @param activity Activity
     * @param failedCall Function1<[@kotlin.ParameterName] Int, Unit>
     * @param listener Function1<[@kotlin.ParameterName] AMapLocation, Unit>
     */
    @JvmStatic
    fun getLocationInfo(
        activity: ComponentActivity,
        failedCall: ((Int) -> Unit)? = null,
        listener: (AMapLocation) -> Unit
    ) {
        // The try covers only the synchronous setup; the listener and lifecycle callbacks run
        // later, outside it.
        try {

            val locationClient = AMapLocationClient(activity.applicationContext)
            // Stopping on the first callback, together with isOnceLocation, ends updates after one
            // result; the client itself is freed only on ON_DESTROY.
            locationClient.setLocationListener { aMapLocation ->
                locationClient.stopLocation()
                if (aMapLocation != null) {
                    // The coordinates are stored before listener runs, so a listener reading
                    // getLastLocationLatitudeAndLongitudeStr already sees the new fix.
                    if (aMapLocation.errorCode == 0) {
                        spLatitude.spValue = aMapLocation.latitude.toString()
                        spLongitude.spValue = aMapLocation.longitude.toString()
                        listener(aMapLocation)
                    } else {
                        "ErrCode:${aMapLocation.errorCode}:${aMapLocation.errorInfo}".log("LocationUtils")
                        // The SDK's own nonzero code is passed on unchanged, next to this object's
                        // negative constants.
                        failedCall?.invoke(aMapLocation.errorCode)
                    }
                    return@setLocationListener
                }
                "ErrCode:${aMapLocation?.errorCode}:${aMapLocation?.errorInfo}".log("LocationUtils")
                // A null result is reported as ERROR_LOCATION_EMPTY instead of an SDK code.
                failedCall?.invoke(ERROR_LOCATION_EMPTY)
                return@setLocationListener
            }
            val locationOption = AMapLocationClientOption()
            // The check passes when either GPS or network location is on. Through
            // getLocationInfoPermission it has just passed, so Battery_Saving is normally used
            // only for direct callers.
            if (gpsIsOpen(activity)) {
                //设置高精度定位模式
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            } else {
                locationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
            }

            //获取地址信息
            locationOption.isNeedAddress = true

//        设置只定位一次
            locationOption.isOnceLocation = true
//        设置强制刷新WIFI
            locationOption.isWifiActiveScan = true
//        不允许模拟定位
            locationOption.isMockEnable = false
//        设置定位间隔,单位毫秒
            locationOption.interval = 2000
            locationClient.setLocationOption(locationOption)
            locationClient.startLocation()

            // 页面销毁时停止并释放定位客户端
            activity.lifecycle.addObserver { obs, owner, ev ->
                if (ev == Lifecycle.Event.ON_DESTROY) {
                    // Handles a page closed before any result arrived. The observer then removes
                    // itself, so the cleanup runs once.
                    locationClient.stopLocation()
                    locationClient.onDestroy()

                    owner.lifecycle.removeObserver(obs)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            failedCall?.invoke(ERROR_EXCEPTION)
        }

    }

    /**
     * 获取经纬度信息
     * @param frag Fragment
     * @param failedCall Function1<[@kotlin.ParameterName] Int, Unit>
     * @param listener Function1<[@kotlin.ParameterName] AMapLocation, Unit>
     */
    fun getLocationInfoPermission(
        frag: Fragment,
        failedCall: (Int) -> Unit = {
            (if (it == ERROR_PERMISSION_DENIED) "获取位置权限被拒绝" else "定位失败！").toast()
        },
        listener: (AMapLocation) -> Unit
    ) {
        // The default failedCall shows a permission message for ERROR_PERMISSION_DENIED and a
        // generic failure text for every other code, including SDK codes and ERROR_IS_OPEN_GPS.
        PermissionBox.with(frag)
            .request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                onDenied = { never, list ->
                    failedCall(ERROR_PERMISSION_DENIED)
                }
            ) {
                // With location turned off, the code reports ERROR_IS_OPEN_GPS without creating a
                // client.
                val activity = frag.requireActivity()
                // 建议打开GPS
                if (gpsIsOpen(activity)) {
                    getLocationInfo(frag.requireActivity(), failedCall, listener)
                } else {
                    failedCall(ERROR_IS_OPEN_GPS)
                }
            }
    }

    /**
     * 获取经纬度信息
     * @param activity Activity
     * @param failedCall Function1<[@kotlin.ParameterName] Int, Unit>
     * @param listener Function1<[@kotlin.ParameterName] AMapLocation, Unit>
     */
    fun getLocationInfoPermission(
        activity: FragmentActivity,
        failedCall: (Int) -> Unit = {
            (if (it == ERROR_PERMISSION_DENIED) "获取位置权限被拒绝" else "定位失败！").toast()
        },
        listener: (AMapLocation) -> Unit
    ) {
        PermissionBox.with(activity)
            .request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                onDenied = { never, list ->
                    failedCall(ERROR_PERMISSION_DENIED)
                }
            ) {
                // 建议打开GPS
                if (gpsIsOpen(activity)) {
                    getLocationInfo(activity, failedCall, listener)
                } else {
                    failedCall(ERROR_IS_OPEN_GPS)
                }
            }
    }

    /**
     * 检测GPS是否打开
     */
    fun gpsIsOpen(context: Context): Boolean {
        val context = context.applicationContext
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // True when either provider is enabled, so GPS off with network location on still counts
        // as open.
        return if (gpsEnabled || networkEnabled) true else false
    }

    /**
     * 定位权限打开引导
     */
    fun toAppSettingActivity(context: Context) {
        // Opens this app's system details page, where a denied permission can be granted;
        // FLAG_ACTIVITY_NEW_TASK allows a non-activity context.
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        context.safetyStartActivity(intent)
    }
}
