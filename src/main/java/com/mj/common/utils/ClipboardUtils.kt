/*
 * Puts text on the system clipboard as a plain-text clip under a fixed label and, unless told not
 * to, shows a confirmation toast.
 */
package com.mj.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    fun clip(text: String, showToast: Boolean = true) {
        val systemService = UtilsConfig.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Label", text)
        systemService.setPrimaryClip(clipData)
        if (showToast)"已添加到剪切板".toast()
    }
}
