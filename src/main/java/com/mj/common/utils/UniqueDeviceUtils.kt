/*
 * Builds a device identifier without runtime permissions: an MD5 hash of build properties, the
 * processor count and the Android ID. The hash is persisted through SpString, so later calls
 * return the first value. getMap supplies the same ordered fields to the hash and, as JSON, to
 * getUniqueDataJson.
 */
package com.mj.common.utils

import android.os.Build
import android.provider.Settings

import com.jalnedor.service.json.Json
import com.jalnedor.service.sp.SpString

/**
 * 获取设备唯一标识的工具类
 * 不需要权限 固定唯一
 */
object UniqueDeviceUtils {

    private val UNIQUE_ID = SpString("UniqueDeviceUtils.uniqueId")

    /**
     * 稳定唯一的的uniqueID
     */
    fun getUniqueID(): String {
        // An empty stored value counts as absent, so the hash is computed and saved only on the
        // first call or after the stored value is cleared.
        val storedId = UNIQUE_ID.spValue
        if (storedId.isNotEmpty()) {
            return storedId
        }
        val id = createUniqueID()
        UNIQUE_ID.spValue = id
        return id
    }

    /**
     * 稳定唯一的的json
     */
    fun getUniqueDataJson(): String {
        return Json.toJson(getMap())
    }

    /**
     * 创建唯一ID
     */
    private fun createUniqueID(): String {
        val stringBuilder = StringBuilder()
        // Values are joined without separators in LinkedHashMap insertion order, so equal field
        // values always produce the same hash input.
        getMap().forEach {
            stringBuilder.append(it.value)
        }
        return MD5Utils.encoderByMd5(stringBuilder.toString())
    }

    /**
     *  获取 各种数据
     */
    private fun getMap(): LinkedHashMap<String, String> {
        //硬件信息
        val deviceFields = LinkedHashMap<String, String>(15, 1F, false)

        deviceFields["BOARD"] = Build.BOARD //主板
        deviceFields["BRAND"] = Build.BRAND  //系统定制商
        deviceFields["DISPLAY"] = Build.DISPLAY //构建版本显示名
        deviceFields["DEVICE"] = Build.DEVICE
        deviceFields["CPU_ABI"] = Build.CPU_ABI
        deviceFields["FINGERPRINT"] = Build.FINGERPRINT //构建指纹
        deviceFields["HARDWARE"] = Build.HARDWARE
        deviceFields["HOST"] = Build.HOST
        deviceFields["Processors"] = Runtime.getRuntime().availableProcessors().toString()

        deviceFields["ID"] = Build.ID
        deviceFields["MANUFACTURER"] = Build.MANUFACTURER //硬件制造商
        deviceFields["MODEL"] = Build.MODEL //型号
        deviceFields["PRODUCT"] = Build.PRODUCT //手机产品名

        // Requires UtilsConfig.init to have run first. If the lookup throws, an empty string is
        // recorded and the hash still uses the other fields.
        val androidId = try {
            //这个参数来源于手机第一次启动时候生成的随机数。
            // 一旦设备恢复出厂设置，它就会改变，所以不适合作为唯一设备Id
            Settings.Secure.getString(UtilsConfig.app.contentResolver, Settings.System.ANDROID_ID);
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        deviceFields["androidId"] = androidId // AndroidId
        return deviceFields
    }
}
