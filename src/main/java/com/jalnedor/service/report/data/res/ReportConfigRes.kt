/*
 * Holds report configuration as immutable data classes whose defaults allow every field to be
 * omitted, with reporting and network-status checking on and empty rule lists.
 */
package com.jalnedor.service.report.data.res

data class ReportConfigRes(
    val ignoreCheckList: List<IgnoreCheckRes> = ArrayList(),
    val netTimeList: List<NetTimeCheckRes> = emptyList(),
    val uploadResponseList: List<UploadResponseRes> = emptyList(),
    val isReport: Boolean = true,
    val checkNetStatus: Boolean = true
) {
    data class IgnoreCheckRes(
        val itemChekList: List<IgnoreCheckItem> = emptyList()
    ) {
        data class IgnoreCheckItem(
            val data: String = "",
            val type: Int = 0
        )
    }

    data class NetTimeCheckRes(
        val cmd: String = "",
        val desc: String = "",
        val millis: Int = 200
    )

    data class UploadResponseRes(
        val cmd: String = "",
        val desc: String = ""
    )
}
