/*
 * Drives an optional page loading control from network request events: start and success are
 * forwarded directly, and each failure becomes either an empty or a failed page state.
 */
package com.mj.tms.base.arch.net

import com.mj.tms.base.arch.loading.PageLoadingControl

open class ArchLoadingStateHandler(
    private val loadingControl: PageLoadingControl? = null,
    showToast: Boolean = true
) : ArchNetStateHandler(showToast) {

    override fun onStart() {
        loadingControl?.doStart()

    }

    override fun onSuccess() {
        loadingControl?.doSuccess()
    }

    override fun coverException(e: NetBusinessResponseException): Boolean {
        val execute = super.coverException(e)
        val doEmpty =
            when (e.code) {
                NetBusinessResponseLocalCode.RESPONSE_LIST_EMPTY -> {
                    loadingControl?.doEmpty()
                    true
                }
                else -> {
                    loadingControl?.doFail("${e.msg}:${e.code}")
                    false
                }
            }
        return execute || doEmpty
    }
}
