package com.mj.tms.base

/**
 * debug 时打印日志
 */
fun log(msg: String, tag: String = "") = msg.log(tag)
