/*
 * Does the same lifecycle gating for a single-file upload: each event is delivered only while the
 * Lifecycle is not DESTROYED. Success carries one URL, and progress reports current and total
 * sizes as Long values.
 */
package com.jalnedor.service.fcss.state

import androidx.lifecycle.Lifecycle

/**
 * 上传文件回调监听
 */
class UploadListener(
    private val lifecycle: Lifecycle,
    private val onStart: (() -> Unit)? = null,
    private val onSuccess: ((fileUrl: String) -> Unit)? = null,
    private val onFail: ((exception: FCSSException) -> Unit)? = null,
    private val onProgress: ((currentSize: Long, totalSize: Long) -> Unit)? = null
) {
    private val isDestroyed: Boolean
            get() = lifecycle.currentState == Lifecycle.State.DESTROYED

    /**
     * A callback left null is skipped by the safe call, so a caller may pass only the lambdas it
     * needs.
     */
    internal fun onStart() {
        if (isDestroyed) {
            return
        }
        onStart?.invoke()
    }

    internal fun onSuccess(fileUrl: String) {
        if (isDestroyed) {
            return
        }
        onSuccess?.invoke(fileUrl)
    }

    internal fun onFail(exception: FCSSException) {
        if (isDestroyed) {
            return
        }
        onFail?.invoke(exception)
    }

    internal fun onProgress(currentSize: Long, totalSize: Long) {
        if (isDestroyed) {
            return
        }
        onProgress?.invoke(currentSize, totalSize)
    }
}
