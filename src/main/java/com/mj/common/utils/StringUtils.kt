/*
 * Holds coordinate joining, a phone-number format check and the currency symbol that addRmb
 * prepends.
 */
package com.mj.common.utils

object StringUtils {

    /**
     * 拼接经纬度字符串
     */
    fun toLatLngString(lat: Double, lng: Double): String {
        return "$lat,$lng"
    }

    /**
     * 检查电话号码是否合法
     */
    fun isPhoneNumberValid(phoneNumber: String): Boolean {
        // The whole string must be 11 digits: 1, then 3–9, then nine more.
        val regex = Regex("^1[3456789]\\d{9}$")
        return regex.matches(phoneNumber)
    }

    // 人民币符号
    const val rmbSymbol = "\u00a5"
}
