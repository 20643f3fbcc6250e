/*
 * Implements Lazy over a ViewModelProvider obtained at read time. providerProducer is called only
 * while nothing is cached, and isInitialized reports whether that first read has happened.
 */
package com.jalnedor.app.arc.utils.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * 第一次读取时从 providerProducer 给出的 ViewModelProvider 取得 ViewModel 并缓存
 */
class AFViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val providerProducer: () -> ViewModelProvider
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: providerProducer().get(viewModelClass.java).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
