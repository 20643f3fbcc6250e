/*
 * Names what started a page load: first load, refresh or loading more.
 */
package com.mj.tms.base.arch.loading

enum class PageLoadingTriggerAction {
    INIT, REFRESH, LOAD_MORE
}
