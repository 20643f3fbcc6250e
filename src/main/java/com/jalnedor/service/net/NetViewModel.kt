/*
 * Lets view models launch network tasks in viewModelScope through NetRC.uiLaunch, so each job is
 * cancelled when the ViewModel is cleared.
 */
package com.jalnedor.service.net

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 在 viewModelScope 中执行网络任务，页面销毁时自动取消
 */
open class NetViewModel : ViewModel() {

    fun netLaunch(
        block: suspend CoroutineScope.() -> Unit,
        stateHandler: NetStateListener? = null,
        taskDescribe: String = ""
    ): Job = NetRC.uiLaunch(stateHandler, taskDescribe, viewModelScope, block)
}
