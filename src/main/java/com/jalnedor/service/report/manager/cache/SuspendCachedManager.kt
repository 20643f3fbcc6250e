/*
 * Suspending twin of CachedManager. It suspends only when the entry is missing or expired. There
 * is no lock, so overlapping callers on an expired entry each run onNewDataCall.
 */
package com.jalnedor.service.report.manager.cache

class SuspendCachedManager<T>(
    private val maxCacheMills: Long,
    private val onNewDataCall: suspend () -> T
) {
    private var lastCacheData: T? = null
    private var lastCacheTime: Long = 0

    suspend fun getData(): T {
        val data = lastCacheData
        if (data != null && System.currentTimeMillis() - lastCacheTime < maxCacheMills) {
            return data
        }
        val newDataCall = onNewDataCall()
        lastCacheData = newDataCall
        lastCacheTime = System.currentTimeMillis()
        return newDataCall
    }
}
