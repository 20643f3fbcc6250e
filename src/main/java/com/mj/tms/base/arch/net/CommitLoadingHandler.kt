/*
 * Drives a commit loading dialog through LiveData: start posts a loading message with startString,
 * success posts a success message or an immediate dismiss, and failure dismisses the dialog before
 * the usual error toast.
 */
package com.mj.tms.base.arch.net

import androidx.lifecycle.MutableLiveData
import com.mj.tms.base.arch.loading.CommitLoadingMessage

/**
 *提交时候的LoadingDialog
 */
open class CommitLoadingHandler(
    private val commitLoadingMessage: MutableLiveData<CommitLoadingMessage>? = null,
    private val startString: String,
    private val successString: String? = null
) : ArchNetStateHandler() {


    override fun onStart() {
        commitLoadingMessage?.postValue(CommitLoadingMessage.loading(startString))
    }

    override fun onSuccess() {
        // A null or empty successString closes the dialog without a success message.
        if (successString == null || successString.isEmpty()) {
            commitLoadingMessage?.postValue(CommitLoadingMessage.immediatelyDismiss())
        } else {
            commitLoadingMessage?.postValue(CommitLoadingMessage.success(successString))
        }
    }

    override fun coverException(e: NetBusinessResponseException): Boolean {
        commitLoadingMessage?.postValue(CommitLoadingMessage.immediatelyDismiss())
        return super.coverException(e)
    }

}
