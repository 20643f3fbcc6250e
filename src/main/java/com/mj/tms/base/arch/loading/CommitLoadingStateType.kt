/*
 * States a CommitLoadingMessage can carry, including dismissal without any result.
 */
package com.mj.tms.base.arch.loading

enum class CommitLoadingStateType {

    SHOW_LOADING,

    SHOW_SUCCESS,

    SHOW_FAILURE,

    IMMEDIATELY_DISMISS

}
