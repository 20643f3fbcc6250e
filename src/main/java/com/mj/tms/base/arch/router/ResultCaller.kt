/*
 * Registers ResultArc on an Activity or Fragment and routes each result. RESULT_OK goes to
 * onOkResult, any other code goes to onFailedResult, and onEnd then runs in both cases. It returns
 * a ResultRouter that wraps the launcher and the application context from ArchConfig. Like any
 * registerForActivityResult call, it must run before the caller reaches STARTED.
 */
package com.mj.tms.base.arch.router

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import com.mj.tms.base.arch.ArchConfig

/**
 * 注册回调
 * @param onEnd 结束调用
 * @param onFailedResult 失败回调
 * @param onOkResult 成功回调
 */
fun ActivityResultCaller.registerResult(
    onEnd: ((resultCode: Int, data: Intent) -> Unit)? = null,
    onFailedResult: ((code: Int) -> Unit)? = null,
    onOkResult: ((data: Intent) -> Unit)? = null,
): ResultRouter {
    val resultCall = registerForActivityResult(
        ResultArc,
        ActivityResultCallback { data ->
            val resultCode = data.getIntExtra(ResultArc.CONTRACT_CODE, 0)
            // A missing code falls back to 0, which is RESULT_CANCELED, so it is treated as a
            // failure.
            if (resultCode == Activity.RESULT_OK) {
                onOkResult?.invoke(data)
            } else {
                onFailedResult?.invoke(resultCode)
            }
            onEnd?.invoke(resultCode, data)
        }
    )
    return ResultRouter(ArchConfig.app, resultCall)
}
