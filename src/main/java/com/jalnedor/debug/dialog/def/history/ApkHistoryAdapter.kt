/*
 * Shows a list of APK build history entries, one row per build. It marks the top row (position 0)
 * and the row whose build time is within one minute of ApkHistoryUtils.appBuildTime. convertVB
 * binds each row, reading currentApkPosition, which scans all data on every call, and isAllBranch,
 * which only changes the wording of the top row's first label. Long-pressing a row copies all its
 * fields. Tapping the link or QR area opens that URL, and long-pressing them copies it.
 */
package com.jalnedor.debug.dialog.def.history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.jalnedor.debug.dialog.databinding.DebugAdapterApkHistoryBinding
import com.jalnedor.debug.dialog.def.history.data.ApkHistoryRes
import com.jalnedor.debug.dialog.utils.copyToClipboard
import com.jalnedor.debug.dialog.utils.load
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingQuickAdapter
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

internal class ApkHistoryAdapter :
    ViewBindingQuickAdapter<DebugAdapterApkHistoryBinding, ApkHistoryRes.ApkHistoryBranchRes.ApkHistoryInfoRes>() {

    /**
     * Matches a newline followed by one or more spaces, so leading spaces on description lines are
     * removed; lines indented with tabs are left as they are.
     */
    private val replaceEmptyRegex = "\n +".toRegex()
    /**
     * Shared by the row time and the clipboard text, so both use the same month-day hour:minute
     * form, with no year.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm")

    init {
        // Builds a multi-line summary of the pressed entry; here the description is only trimmed
        // at its ends, not stripped of line indentation as in the row.
        setOnItemLongClickListener { _, _, position ->
            data[position].run {
                (
                    "版  本  号：" + versionName + "\n" +
                            "更新时间：" + dateFormat.format(Date(millis)) + "\n" +
                            "分支名称：" + branchName + "\n" +
                            "下载链接：" + apkUrl + "\n" +
                            "二  维  码：" + apkQr + "\n" +
                            "更新描述：" + updateDesc.trim()).copyToClipboard("已复制该版本所有信息"
                )
            }
            // Returning true marks the long press as handled.
            true
        }
    }

    var isAllBranch: Boolean = false
        set(value) {
            // The guard skips a full rebind when the same value is set again; any real change
            // rebinds every row.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    @SuppressLint("SetTextI18n")
    override fun convertVB(
        holder: ViewBindingViewHolder<DebugAdapterApkHistoryBinding>,
        vb: DebugAdapterApkHistoryBinding,
        item: ApkHistoryRes.ApkHistoryBranchRes.ApkHistoryInfoRes
    ) {
        super.convertVB(holder, vb, item)
        // 版本号
        vb.tvVersion.text = item.versionName
        // 版本提示
        val position = holder.getListPosition()
        // Read once into a local because the getter walks the whole list on each access.
        val currentApkPosition = currentApkPosition
        // Every branch sets the background and both label visibilities, because recycled views
        // keep whatever an earlier row set. A top row that is also current gets both labels.
        if (position == 0 && position == currentApkPosition) {
            holder.itemView.setBackgroundColor(0x22FF0000)
            vb.tvVersionTip1.visibility = View.VISIBLE
            vb.tvVersionTip2.visibility = View.VISIBLE
            if (isAllBranch) {
                vb.tvVersionTip1.text = "最新"
            } else {
                vb.tvVersionTip1.text = "本需求最新"
            }
            vb.tvVersionTip2.text = "当前版本"
        } else if (position == 0) {
            holder.itemView.setBackgroundColor(0x22FF0000)
            vb.tvVersionTip1.visibility = View.VISIBLE
            if (isAllBranch) {
                vb.tvVersionTip1.text = "最新"
            } else {
                vb.tvVersionTip1.text = "该需求最新"
            }
            // With no matching build (-1), the second label is hidden rather than showing a
            // negative count.
            if (currentApkPosition >= 0) {
                vb.tvVersionTip2.visibility = View.VISIBLE
                // The count is the current index minus 0; e.g. a current build at index 3 shows 3.
                vb.tvVersionTip2.text = "领先当前" + (currentApkPosition - position) + "个版本"
            } else {
                vb.tvVersionTip2.visibility = View.GONE
            }
        } else if (position == currentApkPosition) {
            holder.itemView.setBackgroundColor(0x11FFFF00)
            vb.tvVersionTip1.visibility = View.VISIBLE
            vb.tvVersionTip1.text = "当前版本"
            vb.tvVersionTip2.visibility = View.GONE
        } else {
            holder.itemView.setBackgroundColor(0x00ffffff)
            vb.tvVersionTip1.visibility = View.GONE
            vb.tvVersionTip2.visibility = View.GONE
        }
        // 时间
        vb.tvTime.text = dateFormat.format(Date(item.millis))
        // 分支
        vb.tvBranch.text = item.branchName
        vb.tvBranch.setBackgroundColor(item.branchColorInt)
        // 链接
        vb.tvUrl.setOnClickListener {
            goWeb(holder.context, item.apkUrl)
        }
        vb.tvUrl.setOnLongClickListener {
            item.apkUrl.copyToClipboard("已复制下载链接")
            true
        }
        // 二维码
        if (holder.getListPosition() == 0) {
            vb.ivQr.visibility = View.VISIBLE
            vb.ivQr.load(item.apkQr)
            vb.tvQr.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        } else {
            vb.ivQr.visibility = View.GONE
            vb.tvQr.gravity = Gravity.CENTER
        }
        vb.flQr.setOnClickListener {
            goWeb(holder.context, item.apkQr)
        }
        vb.flQr.setOnLongClickListener {
            item.apkQr.copyToClipboard("已复制二维码链接")
            true
        }
        // 描述
        vb.tvDesc.text = item.updateDesc.trim().replace(replaceEmptyRegex, "\n")
    }

    /**
     * 获取当前版本的apk下标
     */
    private val currentApkPosition: Int
        get() {
            // Returns the first index within 60000 ms of appBuildTime in either direction; e.g.
            // 30000 ms apart matches. An empty list or no match gives -1.
            for ((index, item) in data.withIndex()) {
                if (abs(
                        item.millis -
                                ApkHistoryUtils.appBuildTime
                    ) < 1 * 60 * 1000
                ) {
                    return index
                }
            }
            return -1
        }

    private fun goWeb(context: Context, url: String) {
        // Sends an ACTION_VIEW intent for the URL and lets the system choose the handler.
        context.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

}
