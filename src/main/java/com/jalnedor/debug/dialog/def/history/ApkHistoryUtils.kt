/*
 * Stores build information passed once through init and uses it to form the address of the history
 * file. The file is downloaded as text and parsed with Json. Each parsed branch's entries are then
 * tagged with the branch name and a cycling color before the callback receives the result.
 */
package com.jalnedor.debug.dialog.def.history

import com.jalnedor.debug.dialog.DebugUtils
import com.jalnedor.debug.dialog.def.history.data.ApkHistoryRes
import com.jalnedor.debug.dialog.utils.NetUtils
import com.jalnedor.service.json.Json

/**
 * apk 历史版本记录：记下本包的构建类型和构建时间，下载并解析历史记录
 */
object ApkHistoryUtils {

    /**
     * 分支标签的背景色，按分支顺序循环使用
     */
    private val BRANCH_COLORS = intArrayOf(0x22FF00FF, 0x220000FF, 0x2200AA00, 0x22FF8800, 0x2200AAAA, 0x22AA0000)

    /**
     * 本包的构建时间，未初始化时为 0
     */
    var appBuildTime: Long = 0L
        private set

    private var buildType = ""

    /**
     * buildType feeds historyUrl, so init should run before loadApkHistoryData.
     */
    fun init(buildType: String, buildTime: Long) {
        this.buildType = buildType
        this.appBuildTime = buildTime
    }

    /**
     * 历史记录文件地址，按包名和构建类型区分
     */
    private val historyUrl: String
        get() = "http://apk-history.example/${DebugUtils.app.packageName}/$buildType/apk_history.json"

    /**
     * 加载历史记录，失败时回调 null；每条记录填上所在分支的名称和颜色
     */
    fun loadApkHistoryData(callback: (ApkHistoryRes?) -> Unit) {
        NetUtils.downloadFileString(historyUrl) { json ->
            val res = try {
                Json.fromJson(json, ApkHistoryRes::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Colors cycle by branch index modulo the array size. Example: with six colors, the
            // branch at index 6 reuses the color at index 0.
            res?.branchHistoryList?.forEachIndexed { index, branch ->
                val color = BRANCH_COLORS[index % BRANCH_COLORS.size]
                branch.apkInfo.forEach {
                    it.branchName = branch.branchName
                    it.branchColorInt = color
                }
            }
            callback(res)
        }
    }
}
