/*
 * Holds the Application for shared access and a debug flag; perInit must run before init and
 * before any read of app.
 */
package com.mibetra.commonmodule

import android.app.Application
import com.jalnedor.service.sp.MjSpUtils
import com.jalnedor.widget.toast.ToastUtils

object ArchConfig {

    private var _application: Application? = null
    val app: Application
        get() {
            // Throws NullPointerException if perInit has not run yet.
            return _application!!
        }

    var debug: Boolean = false


    @JvmStatic
    fun perInit(app: Application) {
        this._application = app
    }

    @JvmStatic
    fun init() {
        MjSpUtils.init(app)
        ToastUtils.init(app)
    }
}
