/*
 * Launches an Intent for a result through a registered launcher. The Intent is either given by
 * setIntent or built by an internal PRouter from setPath and addParams.
 */
package com.mj.tms.base.arch.router

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher

class ResultRouter(
    private val context: Context,
    private val resultCall: ActivityResultLauncher<Intent>,
) {
    private var pRouter: PRouter? = null
    private var intent: Intent? = null

    private fun createRouter(): PRouter {
        // The router is created once and reused, so the path and params from separate calls go
        // into the same PRouter.
        pRouter = pRouter ?: PRouter.create(context)
        return pRouter!!
    }

    fun setPath(path: String): ResultRouter {
        createRouter().setPath(path)
        return this
    }

    /**
     * 添加参数
     */
    fun addParams(params: Bundle.() -> Unit): ResultRouter {
        createRouter().addParams(params)
        return this
    }

    fun setIntent(intent: Intent): ResultRouter {
        this.intent = intent
        return this
    }

    /**
     * 跳出并且接收回调
     */
    fun navigationResult() {
        // An explicit Intent takes precedence over the path. It is cleared after launch, so the
        // next navigationResult rebuilds the Intent from the kept PRouter state.
        intent = intent ?: createRouter().obtainIntent()

        intent?.apply {
            resultCall.launch(this)
        }
        intent = null
    }
}
