package com.jalnedor.app.arc.utils.ext

/**
 * 线程安全的 lazy
 */
fun <T> lazyAtomic(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

/**
 * 只在主线程使用的 lazy，不加锁
 */
fun <T> lazyOnUI(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
