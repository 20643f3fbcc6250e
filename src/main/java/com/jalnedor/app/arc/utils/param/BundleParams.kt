package com.jalnedor.app.arc.utils.param

/**
 * Describe: 注解参数
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BundleParams(val value: String)
