/*
 * Only onStart and onSuccess must be implemented. Both onFailure overloads have defaults, and the
 * two-argument one forwards to the one-argument one.
 */
package com.jalnedor.service.net

/**
 * 网络任务的状态回调
 */
interface NetStateListener {
    fun onStart()

    fun onSuccess()

    fun onFailure(e: Throwable) {
    }

    /**
     * @param tagName 任务描述
     */
    fun onFailure(tagName: String?, e: Throwable) {
        onFailure(e)
    }
}
