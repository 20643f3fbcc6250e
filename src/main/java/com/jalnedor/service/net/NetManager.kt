/*
 * init must run before getApiService, which throws otherwise; after that, each interface class is
 * created once per Retrofit and then reused.
 */
package com.jalnedor.service.net

import android.app.Application
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentHashMap

/**
 * 持有 app 的 Retrofit，创建并缓存接口实例
 */
object NetManager {
    private var retrofit: Retrofit? = null
    private val apiServices = ConcurrentHashMap<Class<*>, Any>()

    fun init(retrofit: Retrofit, app: Application, debug: Boolean) {
        this.retrofit = retrofit
        // Clearing drops the instances built by a previous Retrofit.
        apiServices.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getApiService(clazz: Class<T>): T {
        val r = retrofit ?: throw IllegalStateException("NetManager 未初始化")
        // Under a race, create may run twice, but the map's putIfAbsent keeps only one instance
        // per class.
        return apiServices.getOrPut(clazz) { r.create(clazz) as Any } as T
    }
}

/**
 * Reified shortcut: getApiService<Api>() passes Api::class.java to the method above.
 */
inline fun <reified T> NetManager.getApiService(): T {
    return getApiService(T::class.java)
}
