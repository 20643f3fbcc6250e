/*
 * Marks a class with a string path; source retention means the annotation is dropped before
 * bytecode.
 */
package com.jalnedor.service.prouter.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityRouterPath(val value: String)
