/*
 * Connects dialogs and popup windows to LinkedShowManager entries. The LiveData helper reserves a
 * queue slot and then fills it with a dialog when the success data arrives, or frees it when the
 * failed data arrives or no dialog is built. The dismiss listeners free the slot when the shown
 * window closes.
 */
package com.mj.common.utils.dialog

import android.app.Dialog
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

inline fun <T, D> LinkedShowManager.newItemForLiveData(
    owner: LifecycleOwner,
    successLiveData: LiveData<T>,
    failedLiveData: LiveData<*>,
    level: Int,
    crossinline onCreateDialog: (T) -> D?,
)
        where D : Dialog,
              D : LinkedShowManager.IManagerItem {
    // The slot is reserved right away, so it holds its place in the order while waiting for data.
    val info = newItemForLevel(level)

    successLiveData.observe(owner) {
        val dialog = onCreateDialog(it)
        // A null result from onCreateDialog frees the slot, so it does not block the entries
        // behind it.
        if (dialog == null) {
            info.onDismissOrFailed()
        } else {
            info.onReadyDialog(dialog)
        }
    }
    failedLiveData.observe(owner) {
        info.onDismissOrFailed()
    }

}

fun <D> LinkedShowManager.ManagerInfo.onReadyDialog(dialog: D)
        where D : Dialog,
              D : LinkedShowManager.IManagerItem {
    // Replaces any dismiss listener already set on the dialog, so dismissing it removes the entry
    // and lets the next one show.
    dialog.setOnDismissListener {
        onDismissOrFailed()
    }
    onReady(dialog)
}

fun <D> LinkedShowManager.ManagerInfo.onReadyPopupWindow(pop: D)
        where D : PopupWindow,
              D : LinkedShowManager.IManagerItem {
    pop.setOnDismissListener {
        onDismissOrFailed()
    }
    onReady(pop)
}
