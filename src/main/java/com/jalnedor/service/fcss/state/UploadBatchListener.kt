/*
 * Wraps optional callbacks for a multi-file upload and ties them to an Android Lifecycle. Every
 * internal dispatch method first checks the lifecycle and silently drops the event once it has
 * reached DESTROYED, so upload code can fire events without checking the owner itself.
 */
package com.jalnedor.service.fcss.state

import androidx.lifecycle.Lifecycle

class UploadBatchListener(
    val lifecycle: Lifecycle,
    private val onStart: (() -> Unit)? = null,
    private val onSuccess: ((fileUrls: List<String>) -> Unit)? = null,
    private val onFail: ((exception: FCSSException) -> Unit)? = null,
    private val onProgress: ((currentIndex: Int, totalIndex: Int) -> Unit)? = null
) {
    /**
     * Evaluated on each call, so a lifecycle destroyed between two events stops the later ones;
     * every state before DESTROYED lets events through.
     */
    private val isDestroyed: Boolean
            get() = lifecycle.currentState == Lifecycle.State.DESTROYED

    internal fun onStart() {
        if (isDestroyed) {
            return
        }
        onStart?.invoke()
    }

    internal fun onSuccess(fileUrls: List<String>) {
        if (isDestroyed) {
            return
        }
        onSuccess?.invoke(fileUrls)
    }

    internal fun onFail(exception: FCSSException) {
        if (isDestroyed) {
            return
        }
        onFail?.invoke(exception)
    }

    internal fun onProgress(currentIndex: Int, totalIndex: Int) {
        if (isDestroyed) {
            return
        }
        onProgress?.invoke(currentIndex, totalIndex)
    }
}
