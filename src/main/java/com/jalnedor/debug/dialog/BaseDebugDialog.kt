/*
 * Base class for debug dialogs that stubs the lifecycle hooks and ignores cancel requests arriving
 * within 500 ms after show; forceCancel skips that check.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.jalnedor.app.basedialog.BaseViewBindingDialog

abstract class BaseDebugDialog<T : ViewBinding>(activity: Activity) : BaseViewBindingDialog<T>(activity as AppCompatActivity) {

    /**上次显示时间*/
    private var lastShowMillis: Long = 0

    /**显示后的最小间隔时间,在这段时间内的取消请求会被忽略*/
    private val minShowInterval: Long = 500

    override fun initData() {

    }

    override fun onShow() {

    }

    override fun onDismiss() {

    }

    override fun onDestroyDialog() {

    }

    override fun show() {
        super.show()
        // Recorded after super.show(), so cancel measures from the moment the dialog appeared.
        lastShowMillis = System.currentTimeMillis()
    }

    override fun cancel() {
        /**刚显示后短时间内的关闭被忽略,需要立即关闭时使用[forceCancel]*/
        if(System.currentTimeMillis() - lastShowMillis < minShowInterval) return
        forceCancel()
    }

    /**
     * Skips the interval check; cancel also ends here once enough time has passed.
     */
    fun forceCancel() {
        super.cancel()
    }
}
