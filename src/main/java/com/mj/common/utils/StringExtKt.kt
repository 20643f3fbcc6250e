/*
 * Provides null-tolerant string conversions and display helpers. The numeric parsers return 0 on
 * null, empty or unparsable text instead of throwing; toSafeInt builds on toSafeLong, and
 * toMaxMessage builds on toSafeInt. The toast helpers show directly on the main looper and
 * otherwise go through postMain.
 */
@file:JvmName("StringExtKt")

package com.mj.common.utils

import android.os.Looper
import com.jalnedor.widget.toast.ToastUtils

/**
 * 将字符串安全转换成Int类型的数字，异常直接返回0
 * @receiver CharSequence?
 * @return Int
 */
fun CharSequence?.toSafeInt(): Int {
    // toInt keeps only the low 32 bits of the Long.
    return toSafeLong().toInt()
}

/**
 * 将字符串安全转换成Long类型的数字，异常直接返回0
 * @receiver CharSequence?
 * @return Long
 */
fun CharSequence?.toSafeLong(): Long {
    // Only these exact null spellings and empty text short-circuit. Otherwise the part before the
    // first dot is parsed, so "12.7" gives 12, and "abc" prints a trace and gives 0.
    return if(this == null || this == "null" || this == "Null" || this == "NULL" || this == ""){
        0
    }else {
        try {
            this.split(".")[0].toLong()
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        }
    }
}

/**
 * 将字符串安全转换成Double类型的数字，异常直接返回0.0
 * @receiver CharSequence?
 * @return Double
 */
fun CharSequence?.toSafeDouble(newScale: Int = -1): Double {
    if(this == null || this.isEmpty()) return 0.0
    val str = when {
        this.endsWith(".") -> { "${this}0" }
        this.startsWith(".") -> { "0${this}" }
        else -> { this }
    }
    return try {
        // With a scale, digits past it are cut, not rounded: "3.14159" with 2 keeps up to index
        // 1+3=4, giving 3.14, and with 0 it gives 3.0. "3.1" with 2 overshoots the length and
        // parses whole.
        if(newScale >= 0){
            var index = str.indexOf(".")
            if(index >= 0){
                if(newScale > 0){
                    index += newScale + 1
                }
                if(index <= str.length){
                    str.subSequence(0, index).toString().toDouble()
                }else{
                    str.toString().toDouble()
                }
            }else{
                str.toString().toDouble()
            }
        }else {
            str.toString().toDouble()
        }
    }catch (ex: Exception){
        ex.printStackTrace()
        0.0
    }
}

/**
 * 默认添加显示人民币符号
 */
fun String.addRmb(): String {
    return "${StringUtils.rmbSymbol}${this}"
}

/**
 * 字符串的通用吐司，防止Looper问题
 * @receiver String
 */
fun String.toast(replace: Boolean = false){
    //如果当前线程是主线程
    if(Looper.myLooper() == Looper.getMainLooper()){
        ToastUtils.show(this, replace = replace)
    }else{
        //post主线程
        postMain{ ToastUtils.show(this, replace = replace) }
    }
}

/**
 * 为空时的默认值
 */
infix fun <T : String?> T.emptyThen(to: T): T = if (this.isNullOrEmpty()) to else this

fun CharSequence?.isNotEmptyExt(): Boolean {
    return !(this == null || this.isEmpty())
}

/**
 * 字符串的通用吐司，防止Looper问题
 * @receiver String
 */
fun String.toastSuccess(replace: Boolean = false){
    //如果当前线程是主线程
    if(Looper.myLooper() == Looper.getMainLooper()){
        ToastUtils.show(this, replace = replace)
    }else{
        //post主线程
        postMain{ ToastUtils.show(this, replace = replace) }
    }
}

/**
 * 角标显示逻辑
 */
fun String.toMaxMessage(): String {
    val unreadNumInt = this.toSafeInt()
    // Non-numeric text parses as 0 and is returned unchanged; "120" becomes "99+".
    return if (unreadNumInt > 99) {
        "99+"
    } else {
        this
    }
}

/**
 * 返回安全的substring,值不符合,返回 ""
 */
fun String?.safeSubString(startIndex: Int, endIndex: Int): String {
    // For example, "hello" with 1,3 gives "el"; an end of 6, or a start above the end, gives "".
    return if (!this.isNullOrEmpty() && startIndex >= 0 && startIndex <= endIndex && this.length>= endIndex) {
        substring(startIndex, endIndex)
    } else ""
}

/**
 * 字符串的通用吐司，防止Looper问题
 * @receiver String
 */
fun String.toast(){ toast(false) }
