/*
 * Shows the debug APK build history in a dialog, filtered by branch, and pins a copy of the row
 * for the running build above the list. convertView first needs ApkHistoryUtils to have a positive
 * appBuildTime. It then uses the given history, or loads it through
 * ApkHistoryUtils.loadApkHistoryData, and calls refreshUi. refreshUi sorts the chosen entries
 * newest first, feeds the shared adapter and rebuilds the pinned row. The running build is the
 * first entry whose timestamp is within one minute of appBuildTime. SelectedBranchDialog lists
 * branch names, checks the previous choice and passes the picked name back to refreshUi.
 */
package com.jalnedor.debug.dialog.def.history

import android.annotation.SuppressLint
import android.app.Activity
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.debug.dialog.BaseDebugDialog
import com.jalnedor.debug.dialog.databinding.DebugDialogApkHistoryBinding
import com.jalnedor.debug.dialog.databinding.DebugDialogSelectedBranchBinding
import com.jalnedor.debug.dialog.def.history.data.ApkHistoryRes
import com.jalnedor.debug.dialog.utils.toast
import com.jalnedor.widget.crvadapter.viewbinding.ViewBindingViewHolder
import kotlin.math.abs
import kotlin.time.Duration.Companion.minutes

/**
 * apk历史版本记录
 *
 */
class ApkHistoryDialog(
    activity: Activity,
    private val title: String = "debug版本历史",
    internal val historyList: ArrayList<ApkHistoryRes.ApkHistoryBranchRes> = arrayListOf(),
) : BaseDebugDialog<DebugDialogApkHistoryBinding>(activity) {

    /**
     * Serves both the RecyclerView and the pinned current-build row; refreshUi replaces its data
     * and isAllBranch on every call.
     */
    private val adapter = ApkHistoryAdapter()

    @SuppressLint("SetTextI18n")
    override fun convertView(binding: DebugDialogApkHistoryBinding) {
        // A non-positive build time means initialization never ran; returning here leaves every
        // listener and the adapter unset, so the dialog only shows the hint.
        if (ApkHistoryUtils.appBuildTime <= 0) {
            binding.tvTitle.text = "请调用ApkHistoryUtils.init初始化"
            "你需要初始化该功能".toast()
            return
        }

        binding.tvClose.setOnClickListener {
            cancel()
        }

        binding.tvTitle.text = title

        binding.llSelectedBranch.setOnClickListener {
            // The picker stays inert until history has been loaded.
            if (historyList.isEmpty()) return@setOnClickListener
            // Index 0 gets a label that is not a branch name, so the find in refreshUi returns
            // null for it and shows all branches; branches [dev, release] become [label, dev,
            // release].
            val branchList =
                historyList.map { it.branchName }.toMutableList().apply { add(0, "全部") }
            SelectedBranchDialog(
                activity,
                branchList,
                branchList.indexOfFirst { it == binding.tvSelectedBranch.text?.toString() },
                onOkClickListener = { refreshUi(it) }
            ).show()
        }

        binding.rvList.setAdapter(adapter)
        // Only an empty list triggers a fetch; a list passed by the caller is used as is.
        if (historyList.isEmpty()) {
            ApkHistoryUtils.loadApkHistoryData {
                // On failure the list stays empty and the UI is not refreshed.
                if (it == null) {
                    "历史记录加载失败！".toast()
                    return@loadApkHistoryData
                }
                historyList.clear()
                historyList.addAll(it.branchHistoryList)
                // Opens on the branch that holds the running build, or on all branches when none
                // matches.
                refreshUi(getCurrentApkBranch()?.branchName)
            }
        } else {
            val currentApkBranch = getCurrentApkBranch()
            refreshUi(currentApkBranch?.branchName)
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun refreshUi(selectedBranchString: String?) {
        binding.tvSelectedBranch.text = selectedBranchString ?: "全部"
        val selectedBranchData = historyList.find { it.branchName == selectedBranchString }
        val list: List<ApkHistoryRes.ApkHistoryBranchRes.ApkHistoryInfoRes>
        if (selectedBranchData == null) {
            // Sorting ascending and then reversing lists the newest build first.
            list = historyList.flatMap { it.apkInfo }.sortedBy { it.millis }.reversed()
            binding.tvSelectedBranch.setBackgroundColor(0xFFDDDDDD.toInt())
        } else {
            list = selectedBranchData.apkInfo.sortedBy { it.millis }.reversed()
            // Takes the colour of the branch's first entry, or grey when the branch has no
            // entries.
            binding.tvSelectedBranch.setBackgroundColor(
                selectedBranchData.apkInfo.firstOrNull()?.branchColorInt ?: 0xFFDDDDDD.toInt()
            )
        }
        // Set before setNewData so rows bound by that call already see the new mode.
        adapter.isAllBranch = selectedBranchData == null
        adapter.setNewData(list)

        val currentApk = getCurrentApk()
        // This lookup uses equality and gives -1 when the running build sits in a branch that is
        // filtered out.
        val currentApkIndex = adapter.data.indexOf(currentApk)
        // There are three cases: no match at all shows the no-current text, a match in the list
        // shows the pinned row, and a match that is filtered out hides both.
        if (currentApk == null) {
            binding.flCurrentApk.isVisible = false
            binding.tvNoCurrentApk.isVisible = true
        } else if (currentApkIndex >= 0) {
            binding.flCurrentApk.isVisible = true
            binding.tvNoCurrentApk.isVisible = false
            // A separate holder bound to the same position gives a detached copy that the
            // RecyclerView does not recycle. Calling removeAllViews first stops repeated refreshes
            // from stacking copies.
            val viewHolder = adapter.onCreateViewHolder(binding.rvList, 0)
            adapter.onBindViewHolder(viewHolder, currentApkIndex)
            viewHolder.viewBinding.tvVersionTip1.apply {
                isVisible = true
                text = "当前版本"
            }
            binding.flCurrentApk.removeAllViews()
            binding.flCurrentApk.addView(viewHolder.itemView)
        } else {
            binding.flCurrentApk.isVisible = false
            binding.tvNoCurrentApk.isVisible = false
        }
    }

    /**
     * Scans in list order and returns the first hit. With a build time of 1_000_000, an entry at
     * 1_050_000 differs by 50_000 ms, which is under 60_000, so it matches; a difference of
     * exactly 60_000 does not.
     */
    private fun getCurrentApk(): ApkHistoryRes.ApkHistoryBranchRes.ApkHistoryInfoRes? {
        historyList.forEach { branchData ->
            branchData.apkInfo.forEach { apkInfoData ->
                // 时间差小于一分钟，默认是一个版本
                if (abs(apkInfoData.millis - ApkHistoryUtils.appBuildTime) < 1.minutes.inWholeMilliseconds) {
                    return apkInfoData
                }
            }
        }
        return null
    }

    /**
     * Runs the same scan in the same order, so it returns the branch that holds the entry
     * getCurrentApk finds.
     */
    private fun getCurrentApkBranch(): ApkHistoryRes.ApkHistoryBranchRes? {
        historyList.forEach { branchData ->
            branchData.apkInfo.forEach { apkInfoData ->
                // 时间差小于一分钟，默认是一个版本
                if (abs(apkInfoData.millis - ApkHistoryUtils.appBuildTime) < 1.minutes.inWholeMilliseconds) {
                    return branchData
                }
            }
        }
        return null
    }

    internal class SelectedBranchDialog(
        activity: Activity,
        private val branchList: List<String>,
        private val lastSelectedPosition: Int,
        private val onOkClickListener: (String) -> Unit,
    ) : BaseDebugDialog<DebugDialogSelectedBranchBinding>(activity) {
        override fun convertView(binding: DebugDialogSelectedBranchBinding) {
            val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(null) {
                override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    val textView = AppCompatTextView(parent.context).apply {
                        setTextColor(0xFF333333.toInt())
                        setTextSize(COMPLEX_UNIT_DIP, 12f)
                        setPadding(10, 20, 10, 20)
                        setSingleLine()
                        layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                    }
                    return BaseViewHolder(textView)
                }

                // A row is checked when its binding position equals the position passed in; other
                // rows get leading spaces instead of the mark.
                override fun convert(helper: BaseViewHolder, item: String) {
                    (helper.itemView as TextView).text = if (lastSelectedPosition == helper.bindingAdapterPosition) {
                        "✔${item}"
                    } else {
                        "    ${item}"
                    }
                }
            }
            adapter.setNewData(branchList)
            // The callback runs before dismiss, and the click position indexes branchList
            // directly.
            adapter.setOnItemClickListener { _, _, position ->
                onOkClickListener(branchList[position])
                dismiss()
            }
            binding.rvList.setAdapter(adapter)
        }
    }
}
