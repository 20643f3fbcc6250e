/*
 * An unchecked exception that carries a report type, a message text and an optional cause, and
 * whose two printStackTrace overloads print a built report string in place of the real stack
 * trace. Every "at " in the cause's trace text becomes "@", so the only "at " line left is the
 * frame made from type.
 */
package com.jalnedor.service.report.exception

import com.jalnedor.service.report.utils.ReportComprehensiveUtils
import java.io.PrintStream
import java.io.PrintWriter

/**
 * 这是一个上报错误用的异常，直接上报这个异常即可得到这些异常常规信息，但报错栈可能会缺失
 */
internal class ReportException(internal val type: String, internal val content: String, internal val e: Throwable? = null) : RuntimeException() {

    private val tempClassName = "report.$type"

    override fun printStackTrace(s: PrintStream) {
        s.print(toReportString())
    }

    override fun printStackTrace(s: PrintWriter) {
        s.print(toReportString())
    }

    private fun toReportString(): String {
        return if (e == null) {
            "$tempClassName: $content\nat $tempClassName($type.kt:1)\n无exception\n"
        } else {
            val exStack = ReportComprehensiveUtils.exToString(e).replace("at ", "@", false)
            "$tempClassName: $content\nat $tempClassName($type.kt:1)\n$exStack\n"
        }
    }
}
