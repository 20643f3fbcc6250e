/*
 * Adds Chucker's interceptor to an OkHttp builder, with request notifications off and no body
 * length cap, and opens Chucker's screen that lists the calls it recorded.
 */
package com.mj.common.utils

import android.content.Context
import com.chuckerteam.chucker.api.Chucker
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

object NetCaughtUtils {
    /**
     * 绑定一个捕获请求日志拦截器
     * @param context Context
     * @param builder Builder
     */
    fun bindCaughtInterceptor(context: Context, builder: OkHttpClient.Builder) {
        /** 添加一个请求日志捕获拦截器 */
        builder.addInterceptor(
            ChuckerInterceptor.Builder(context)
                .collector(ChuckerCollector(context, false))
                .maxContentLength(Long.MAX_VALUE).build()
        )
    }

    fun openCaughtPage(context: Context) {
        // Shows the calls captured by the interceptor that bindCaughtInterceptor adds.
        context.safetyStartActivity(Chucker.getLaunchIntent(context))
    }
}
