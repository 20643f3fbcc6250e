/*
 * Checks a finished request against the configured network-time rules and, on a new IO task,
 * reports a response-time warning for the first slow match. The rules are re-read from the config
 * cache on every check.
 */
package com.jalnedor.service.report.utils

import com.jalnedor.service.report.MjReportUtils
import com.jalnedor.service.report.data.res.ReportConfigRes
import com.jalnedor.service.report.manager.ReportScopeManager
import com.jalnedor.service.report.manager.ServiceConfigCacheManager

object ReportResponseTimeWarningUtils {
    internal val checkList: List<ReportConfigRes.NetTimeCheckRes> get() = ServiceConfigCacheManager.repoConfig.netTimeList

    fun checkAndReport(simpleCheckString: String, reqContent: String, subTime: Int) {
        ReportScopeManager.newIOTask {
            // Report only the first configured rule whose cmd matches and whose threshold is reached
            for (netTime in checkList) {
                // A blank cmd is skipped because contains("") matches any string; a 3000 ms rule
                // fires at a subTime of 3000.
                if (netTime.cmd.isNotEmpty() && simpleCheckString.contains(netTime.cmd) && subTime >= netTime.millis) {
                    MjReportUtils.reportResponseTimeWarning(netTime.desc, reqContent)
                    return@newIOTask
                }
            }
        }
    }
}
