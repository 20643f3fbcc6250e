/*
 * Producer side of page-loading state: each method posts one PageLoadingStateMessage through
 * smartPost to the wrapped MutableLiveData, the same type LoadingEventHelper observes. Only doFail
 * attaches a message.
 */
package com.mj.tms.base.arch.loading

import androidx.lifecycle.MutableLiveData
import com.mj.common.utils.smartPost

class PageLoadingControl(private val liveData: MutableLiveData<PageLoadingStateMessage>) {

    fun doStart() {
        liveData.smartPost(PageLoadingStateMessage(PageLoadingStateType.LOADING))
    }

    fun doSuccess() {
        liveData.smartPost(PageLoadingStateMessage(PageLoadingStateType.SUCCESS))
    }

    fun doEmpty() {
        liveData.smartPost(PageLoadingStateMessage(PageLoadingStateType.EMPTY))
    }

    fun doFail(msg: String) {
        liveData.smartPost(PageLoadingStateMessage(PageLoadingStateType.FAILURE, msg))
    }
}
