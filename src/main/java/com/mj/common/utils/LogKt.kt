package com.mj.common.utils

/**
 * debug 时打印日志
 */
fun log(msg: String, tag: String = "") = msg.log(tag)
