/*
 * Holds the Application and debug flag set by init; reading app before init throws
 * NullPointerException.
 */
package com.mj.common.utils

import android.app.Application

object UtilsConfig {

    val app: Application
        get() = _application!!

    val debug
        get() = _debug

    private var _application: Application? = null

    private var _debug: Boolean = false


    fun init(app: Application, debug: Boolean) {
        _application = app
        _debug = debug
    }
}
