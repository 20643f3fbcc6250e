package com.jalnedor.service.net

/**
 * Reified T lets callers write getApiService<Api>() without passing a Class.
 */
inline fun <reified T> NetManager.getApiService(): T {
    return getApiService(T::class.java)
}
