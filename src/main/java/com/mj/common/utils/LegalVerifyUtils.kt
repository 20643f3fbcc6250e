/*
 * Checks input strings against fixed patterns, returning false if matching throws.
 */
package com.mj.common.utils

object LegalVerifyUtils {

    //手机号验证
    fun phoneNumberInChina(str: String): Boolean{
        try {
            // Matches 11 digits: a 1, then 3 to 9, then nine more digits, e.g. 13812345678.
            return Regex("^1[3456789]\\d{9}$").matches(str)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    //验证码
    fun captcha(str: String): Boolean{
        try {
            // Exactly six digits.
            return Regex("^\\d{6}\$").matches(str)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

}
