/*
 * Lists the states a loading page moves between, including empty.
 */
package com.mj.tms.base.arch.loading

enum class PageLoadingStateType {
    LOADING, SUCCESS, FAILURE, EMPTY
}
