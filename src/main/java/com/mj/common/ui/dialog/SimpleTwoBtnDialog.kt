/*
 * A two-button confirm dialog whose title, content, button texts, text sizes and callbacks are set
 * as properties before showing. onShow() copies them onto the views. An empty string hides its
 * view, and each button closes the dialog before running its callback.
 */
package com.mj.common.ui.dialog

import android.view.View
import androidx.activity.ComponentActivity
import com.mj.common.ui.R
import com.mj.common.ui.databinding.UiDialogConfirmBinding
import com.mj.common.utils.dpF
import com.mj.common.utils.toColorInt
import com.mj.common.utils.setTextSizePx
import com.mj.tms.base.arch.dialog.ArchDialog

class SimpleTwoBtnDialog(activity: ComponentActivity) :
    ArchDialog<UiDialogConfirmBinding>(activity) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    var title: String = ""
    /**
     * The sizes are truncated to Int and passed to setTextSizePx when the dialog is shown.
     */
    var titleTextSize: Float = 20f.dpF
    var titleTextColor: Int = R.color.color_333333.toColorInt
    var contextTextSize: Float = 18f.dpF
    var content: String = ""
    var cancel: String = "取消"
    var confirm: String = "确认"

    /**
     * 设置弹窗自己的标题（而不是窗口标题）
     */
    override fun setTitle(title: CharSequence?) {
        // A null title becomes empty, which hides the title view.
        this.title = title?.toString() ?: ""
    }

    /**
     * The JVM name differs because the content property already generates a setContent(String)
     * setter with the same signature. The same holds for the other apply functions.
     */
    @JvmName("applyContent")
    fun setContent(content: String) { this.content = content }

    @JvmName("applyCancel")
    fun setCancel(cancel: String) { this.cancel = cancel }

    @JvmName("applyConfirm")
    fun setConfirm(confirm: String) { this.confirm = confirm }

    @JvmName("applyOnConfirm")
    fun setOnConfirm(onConfirm: (() -> Unit)?) { this.onConfirm = onConfirm }

    @JvmName("applyContextTextSize")
    fun setContextTextSize(contextTextSize: Float) { this.contextTextSize = contextTextSize }

    override fun convertView(binding: UiDialogConfirmBinding) {
        // Outside taps never close the dialog. Each button dismisses before invoking its callback,
        // and with a null callback it only closes.
        setCanceledOnTouchOutside(false)
        binding.tvConfirm.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
    }

    /**
     * Values are read only here, so changes made while the dialog is open take effect at the next
     * show.
     */
    override fun onShow() {
        super.onShow()

        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = content
        binding.tvContent.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvCancel.text = cancel
        binding.tvCancel.visibility = if (cancel.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvConfirm.text = confirm
        binding.tvConfirm.visibility = if (confirm.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvTitle.setTextColor(titleTextColor)
        binding.tvTitle.setTextSizePx(titleTextSize.toInt())
        binding.tvContent.setTextSizePx(contextTextSize.toInt())
    }

    override fun initData() {

    }

    companion object{
        fun create(activity: ComponentActivity):SimpleTwoBtnDialog{
            return SimpleTwoBtnDialog(activity)
        }
    }
}
