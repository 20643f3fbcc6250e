/*
 * Runs work on the IO dispatcher in the process-wide GlobalScope. newIOTask is fire-and-forget and
 * sends any failure, with the callback's string form, to MjReportUtils.reportSelf. async returns a
 * Deferred that the caller can await.
 */
package com.jalnedor.service.report.manager

import com.jalnedor.service.report.MjReportUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object ReportScopeManager {
    /**
     * 获取当前协程对象
     */
    private val currentScope: GlobalScope
        get() {
            return GlobalScope
        }

    fun newIOTask(callback: suspend () -> Unit) {
        val handler = CoroutineExceptionHandler { _, exception ->
            MjReportUtils.reportSelf("协程执行异常，$callback", exception)
        }
        currentScope.launch(handler + Dispatchers.IO) {
            //协程方法
            callback()
        }
    }

    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        // No exception handler is attached here. A failure is held in the returned Deferred and is
        // rethrown only when the caller awaits it.
        return currentScope.async(Dispatchers.IO, block = block)
    }
}
