/*
 * Copies text to the system clipboard as plain text through the application context, and shows a
 * confirmation toast unless the caller turns it off.
 */
package com.mibetra.tms.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.mibetra.tms.core.App

object ClipboardUtils {

    fun clip(text: String, showToast: Boolean = true) {
        val cm = App.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("Label", text)
        cm.setPrimaryClip(mClipData)
        if (showToast) {
            ToastUtil.show("已添加到剪切板")
        }
    }
}
