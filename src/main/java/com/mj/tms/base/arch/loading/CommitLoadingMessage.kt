/*
 * Immutable message pairing a CommitLoadingStateType with display text. The companion factories
 * fill in a default text for loading, failure and success, while immediatelyDismiss leaves msg as
 * an empty string.
 */
package com.mj.tms.base.arch.loading

class CommitLoadingMessage(val event: CommitLoadingStateType, val msg: String = "") {

    companion object {

        fun loading(
            msg: String = "加载中"
        ): CommitLoadingMessage {
            return CommitLoadingMessage(CommitLoadingStateType.SHOW_LOADING, msg)
        }

        fun fail(
            msg: String = "操作失败"
        ): CommitLoadingMessage {
            return CommitLoadingMessage(CommitLoadingStateType.SHOW_FAILURE, msg)
        }

        fun success(
            msg: String = "操作成功"
        ): CommitLoadingMessage {
            return CommitLoadingMessage(CommitLoadingStateType.SHOW_SUCCESS, msg)
        }

        fun immediatelyDismiss(): CommitLoadingMessage {
            return CommitLoadingMessage(CommitLoadingStateType.IMMEDIATELY_DISMISS)
        }
    }

}
