/*
 * Holds the file-control domain, an app type carrying its string code, and a debug flag.
 */
package com.jalnedor.service.tencentcloud

data class TCConfig(
    val fcssDomain: String,// 文件管控域名
    val appType: AppType,// 应用类型
    val debug: Boolean = false//	是否开启调试模式
) {

    /**
     * 应用类型
     */
    enum class AppType(val type: String) {
        XPX("xpx"), TMS("tms"), CRM("crm")
    }
}
