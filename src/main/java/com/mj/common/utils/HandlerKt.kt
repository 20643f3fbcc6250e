package com.mj.common.utils

/**
 * 切到主线程执行，实现见 com.mibetra.commonmodule.ext.HandlerKt
 */
fun postMain(run: () -> Unit) = com.mibetra.commonmodule.ext.postMain(run)
