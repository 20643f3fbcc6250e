/*
 * String extensions for logging, toasts and clipboard copy. The last two use DebugUtils.app as
 * their context, so it must be set before they are called.
 */
package com.jalnedor.debug.dialog.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.jalnedor.debug.dialog.DebugUtils

fun String.logI(secTag: String = "debug-dialog") {
    Log.i(secTag, this)
}

fun String.toast() {
    Toast.makeText(DebugUtils.app, this, Toast.LENGTH_SHORT).show()
}

fun String.copyToClipboard(toastString: String? = null) {
    DebugUtils.app.run {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("Label", this@copyToClipboard))
    }
    // A toast is shown only when a non-empty message is passed; null or empty copies silently.
    if (!toastString.isNullOrEmpty()) toastString.toast()
}
