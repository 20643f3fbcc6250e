/*
 * Holds cache directory paths under the app's private cache dir; they are computed once, on first
 * access, so ArchConfig.app must be set before that.
 */
package com.mj.tms.base.arch.file

import com.mj.tms.base.arch.ArchConfig

object MJFileTree {
    private fun getPrivateCachePath(): String {
        return ArchConfig.app.cacheDir.absolutePath
    }

    val MAIN_CACHE = getPrivateCachePath()
    val TEMP = "$MAIN_CACHE/temp/"
    val SPEECH_CACHE = "$MAIN_CACHE/speech/"
}
