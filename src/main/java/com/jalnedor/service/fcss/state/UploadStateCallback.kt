/*
 * Declares the same four upload events as a plain interface, without any lifecycle check.
 */
package com.jalnedor.service.fcss.state

/**
 * 上传文件回调监听
 */
interface UploadStateCallback {
    fun onStart()
    fun onSuccess(fileUrl: String)
    fun onFail(exception: FCSSException)
    fun onProgress(currentSize: Long, totalSize: Long)
}
