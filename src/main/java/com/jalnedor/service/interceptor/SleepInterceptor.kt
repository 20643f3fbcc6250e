/*
 * Delays each request by the shared sleepMills in debug mode, blocking the calling thread before
 * passing the request on.
 */
package com.jalnedor.service.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SleepInterceptor(
    private val isDebug: Boolean
): Interceptor {

    companion object {
        /**
         * Shared by all instances; zero or a negative value disables the delay.
         */
        var sleepMills: Long = 0
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (isDebug && sleepMills > 0) {
            Thread.sleep(sleepMills)
        }
        return chain.proceed(chain.request())
    }
}
