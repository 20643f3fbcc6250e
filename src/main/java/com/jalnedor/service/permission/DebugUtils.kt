/*
 * Reads the app's BuildConfig.DEBUG flag by reflection, caching the first result.
 */
package com.jalnedor.service.permission

import android.content.Context

object DebugUtils {
    private var isAppDebug: Boolean? = null

    fun isAppDebug(context: Context): Boolean {
        isAppDebug?.let {
            return it
        }
        // Lookup failure or a non-Boolean value yields false, which is cached too.
        return try {
            val field = Class.forName("${context.packageName}.BuildConfig").getField("DEBUG")
            field.get(null) as? Boolean ?: false
        } catch (e: Exception) {
            false
        }.also {
            isAppDebug = it
        }
    }
}
