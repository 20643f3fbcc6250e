/*
 * Adds Chucker's HTTP capture to an OkHttp client and opens Chucker's viewer; both read
 * ArchConfig.app, so ArchConfig.perInit must have run first.
 */
package com.mibetra.commonmodule

import android.content.Context
import com.chuckerteam.chucker.api.Chucker
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import okhttp3.OkHttpClient

object NetCaughtUtils {

    fun bindCaughtInterceptor(builder: OkHttpClient.Builder) {
        // Long.MAX_VALUE sets no practical cap on the body length Chucker keeps.
        builder.addInterceptor(
            ChuckerInterceptor.Builder(ArchConfig.app)
                .collector(
                    ChuckerCollector(
                        ArchConfig.app,
                    )
                )
                .maxContentLength(Long.MAX_VALUE)
                .build()
        )
    }

    fun openCaughtPage(context: Context) {
        context.startActivity(Chucker.getLaunchIntent(context))
    }

}
