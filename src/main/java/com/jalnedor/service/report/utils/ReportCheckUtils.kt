/*
 * Decides on a background IO task whether a ReportException should be sent as a custom error, and
 * sends it if so. checkAndReport schedules the work and shouldReport runs the checks in order: the
 * report switch, then network conditions, then the ignore rules. The switch, the net-status flag
 * and the rules are read from ServiceConfigCacheManager's current config on every call. The five
 * constants are the condition codes that each rule item's type is compared against.
 */
package com.jalnedor.service.report.utils

import com.alibaba.ha.adapter.AliHaAdapter
import com.jalnedor.service.report.exception.ReportException
import com.jalnedor.service.report.manager.ReportScopeManager
import com.jalnedor.service.report.manager.ServiceConfigCacheManager
import java.net.UnknownHostException

object ReportCheckUtils {
    /**
     * 上报检查通过条件——类型一样，相等
     */
    const val CHECK_TYPE_EQUALS = 1

    /**
     * 上报检查通过条件——类型包含，包含
     */
    const val CHECK_TYPE_CONTAINS = 2

    /**
     * 上报检查通过条件——名称一样，相等
     */
    const val CHECK_EXCEPTION_NAME_EQUALS = 3

    /**
     * 上报检查通过条件——包含，包含
     */
    const val CHECK_EXCEPTION_STRING_CONTAINS = 4

    /**
     * 上报检查通过条件——开始，包含
     */
    const val CHECK_EXCEPTION_STRING_START_WITH = 5
    /**
     * Returns at once, and the check and send run later inside the task, so the caller never
     * learns whether the error was sent.
     */
    internal fun checkAndReport(e: ReportException) {
        ReportScopeManager.newIOTask {
            if (shouldReport(e.type, e.e)) AliHaAdapter.getInstance().reportCustomError(e)
        }
    }

    /**
     * 这里是各种检查的总成：是否开启上报 -> 网络状态 -> 过滤规则
     * 【注：不可以替换执行顺序，会影响结果】
     */
    private suspend fun shouldReport(reportType: String, reportException: Throwable?): Boolean {
        //检查是否开启上报
        if (!isReport()) return false
        //网络不可用时，UnknownHostException不上报
        if (!ReportComprehensiveUtils.isAvailableNetwork()) {
            // While the network is unavailable, only an UnknownHostException is dropped here, and
            // every other exception goes on to the later checks.
            when (reportException) {
                is UnknownHostException -> return false
            }
        }
        // The ping checks run only when checkNetStatus is enabled in config, and the ping result
        // comes from a cache rather than a fresh probe each time.
        if (checkNetStatus()) {
            //TimeWarning类型需要ping通才上报
            if (reportType.startsWith("TimeWarning")) {
                if (!ReportComprehensiveUtils.canPingWithCache()) {
                    return false
                }
            }
            //网络的异常
            if (ReportComprehensiveUtils.isNetException(reportException)) {
                if (!ReportComprehensiveUtils.canPingWithCache()) {

                    return false
                }
            }
        }
        /*
         * 此处为过滤机制，某条规则的所有条件（类型相同、类型包含、异常名相同、异常信息包含、异常信息开头）都满足，则不上报，实现自定义过滤
         */
        val simpleName = reportException?.javaClass?.simpleName
        // With a null exception both strings are null, so the contains and startsWith conditions
        // yield false.
        val exceptionString = reportException?.toString()
        for (checkRes in checkList) {
            // all() is true for an empty item list, so a rule with no conditions matches every
            // error and blocks all reporting.
            val ruleMatches = checkRes.itemChekList.all {
                // An unknown type code counts as not met, so a rule that contains one can never
                // match.
                when (it.type) {
                    CHECK_TYPE_EQUALS -> {
                        reportType == it.data
                    }
                    CHECK_TYPE_CONTAINS -> {
                        reportType.contains(it.data)
                    }
                    CHECK_EXCEPTION_NAME_EQUALS -> {
                        simpleName == it.data
                    }
                    CHECK_EXCEPTION_STRING_CONTAINS -> {
                        exceptionString?.contains(it.data) ?: false
                    }
                    CHECK_EXCEPTION_STRING_START_WITH -> {
                        exceptionString?.startsWith(it.data) ?: false
                    }
                    else -> false
                }
            }
            // The first matching rule ends the check, so rule order changes how many rules are
            // evaluated but not the outcome.
            if (ruleMatches) return false
        }
        return true
    }

    /**
     * 获取过滤规则列表
     */
    private val checkList get() = ServiceConfigCacheManager.repoConfig.ignoreCheckList


    /**
     * Read live on each call, so a config change applies to the next report.
     */
    private fun isReport(): Boolean {
        return ServiceConfigCacheManager.repoConfig.isReport
    }

    private fun checkNetStatus(): Boolean {
        return ServiceConfigCacheManager.repoConfig.checkNetStatus
    }
}
