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
        // Once a value is stored it is always returned, so the ID stays fixed even if device
        // fields later change. An empty value counts as not yet created.
        val alreadyGet = UNIQUE_ID.spValue
        if (alreadyGet.isNotEmpty()) {
            return alreadyGet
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
        // Values are joined in insertion order with no separator. Reordering or adding keys
        // changes the hash for devices without a stored ID.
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
        val uniqueID = LinkedHashMap<String, String>(15, 1F, false)

        // Capacity 15 with load factor 1 holds these 14 entries without rehashing, and insertion
        // order is kept.
        uniqueID["BOARD"] = Build.BOARD //主板
        uniqueID["BRAND"] = Build.BRAND  //系统定制商
        uniqueID["DISPLAY"] = Build.DISPLAY //构建版本显示名
        uniqueID["DEVICE"] = Build.DEVICE
        uniqueID["CPU_ABI"] = Build.CPU_ABI
        uniqueID["FINGERPRINT"] = Build.FINGERPRINT //构建指纹
        uniqueID["HARDWARE"] = Build.HARDWARE
        uniqueID["HOST"] = Build.HOST
        uniqueID["Processors"] = Runtime.getRuntime().availableProcessors().toString()

        uniqueID["ID"] = Build.ID
        uniqueID["MANUFACTURER"] = Build.MANUFACTURER //硬件制造商
        uniqueID["MODEL"] = Build.MODEL //型号
        uniqueID["PRODUCT"] = Build.PRODUCT //手机产品名

        // UtilsConfig.app is read inside the try, so a call before init stores "" instead of
        // throwing.
        val androidId = try {
            //这个参数来源于手机第一次启动时候生成的随机数。
            // 一旦设备恢复出厂设置，它就会改变，所以不适合作为唯一设备Id
            Settings.Secure.getString(UtilsConfig.app.contentResolver, Settings.System.ANDROID_ID);
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        uniqueID["androidId"] = androidId // AndroidId
        return uniqueID
    }
}
