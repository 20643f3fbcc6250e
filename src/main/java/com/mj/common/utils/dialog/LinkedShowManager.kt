/*
 * Keeps a queue of pending dialogs ordered by level and shows only the entry at the head of the
 * queue. It shows that entry only once it has a dialog and the owner's last lifecycle event is
 * create, start or resume. Each ManagerInfo enters the queue when it is created, attaches its
 * dialog through onReady, and leaves through onDismissOrFailed. Both of those post checkShow to
 * the main thread, so the next entry appears only after the head is gone. A head entry whose
 * dialog is not ready yet holds back every entry behind it.
 */
package com.mj.common.utils.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mj.common.utils.addObserver
import com.mj.common.utils.postMain
import java.util.LinkedList

/**
 * 用来管理多个弹窗连续显示的问题
 */
class LinkedShowManager(owner: LifecycleOwner) {

    private val dialogList = LinkedList<ManagerInfo>()

    /**
     * Starts as ON_DESTROY, so checkShow shows nothing until the observer has recorded a create,
     * start or resume event.
     */
    private var currentLifecycleEvent = Lifecycle.Event.ON_DESTROY

    init {
        owner.lifecycle.addObserver { _, _, event ->
            currentLifecycleEvent = event
            if (event == Lifecycle.Event.ON_RESUME) {
                checkShow()
            }
        }
    }

    /**
     * Adds the entry to the queue at once, before any dialog exists, so its place in the order is
     * fixed at creation.
     */
    fun newItemForLevel(level: Int): ManagerInfo = ManagerInfo(this@LinkedShowManager, level).also { item ->

        // level高的排在前面，同level的新项排在已有项之前
        var addedIndex = dialogList.indexOfFirst {
            // Example: the queue holds levels [5, 3] and a new level-3 entry arrives. The first
            // match is index 1, so the result is [5, new 3, old 3]. A new level-1 entry finds no
            // match and is appended.
            item.level >= it.level
        }
        if (addedIndex >= 0) {
            dialogList.add(addedIndex, item)
        } else {
            dialogList.add(dialogList.size, item)
        }

    }

    private fun checkShow() {
        when (currentLifecycleEvent) {
            Lifecycle.Event.ON_CREATE,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_RESUME -> {

                val first = dialogList.getOrNull(0) ?: return
                val firstDialog = first.dialog ?: return
                // checkShow runs on every resume and after every post, so this check keeps an
                // already showing head from being shown again.
                if (firstDialog.isShowing()) return
                firstDialog.show()

            }
            else -> {}
        }
    }


    interface IManagerItem {
        fun isShowing(): Boolean
        fun show()
    }

    class ManagerInfo(
        private val manager: LinkedShowManager,
        val level: Int
    ) {

        var dialog: IManagerItem? = null

        fun onReady(dialog: IManagerItem) {
            this.dialog = dialog
            postMain {
                manager.checkShow()
            }
        }

        fun onDismissOrFailed() {
            // Removing the head lets the next entry become first, and the posted checkShow then
            // shows it. Removing an entry that is not at the head only drops it.
            manager.dialogList.remove(this)
            postMain {
                manager.checkShow()
            }
        }

    }

}
