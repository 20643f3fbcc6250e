/*
 * Callbacks reporting selected paths, a cancellation, or a failure message.
 */
package com.jalnedor.widget.basepictureselect

interface ImageSelectForResultCallBack {
    fun onSuccess(data: List<String>)
    fun onCancel()
    fun onFailure(msg: String)
}
