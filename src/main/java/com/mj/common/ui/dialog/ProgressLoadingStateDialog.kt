/*
 * Shows a small, undimmed loading dialog that switches between a progress bar, a success icon and
 * a failure icon, each with a line of text. The current state lives in showType and remindText, so
 * an update made while hidden is stored and then painted by the next show(). dismiss() and the
 * auto-close after success or failure both post a main-looper Handler message. On arrival that
 * message resets the state, closes the window and runs any callback it carries, and show() cancels
 * any such pending message.
 */
package com.mj.common.ui.dialog

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.ui.R
import com.mj.common.ui.databinding.UiDialogProgressLoadingStateBinding
import com.mj.tms.base.arch.dialog.ArchDialog
import com.mj.tms.base.arch.loading.CommitLoadingMessage
import com.mj.tms.base.arch.loading.CommitLoadingStateType
import com.mj.tms.base.log

/**
 * 小加载弹窗
 */
class ProgressLoadingStateDialog(
    componentActivity: androidx.activity.ComponentActivity,
    private val dismissOnClickOutSide: Boolean = false
) : ArchDialog<UiDialogProgressLoadingStateBinding>(componentActivity) {

    companion object {
        fun create(
            componentActivity: androidx.activity.ComponentActivity,
            dismissOnClickOutSide: Boolean = false
        ): ProgressLoadingStateDialog {
            return ProgressLoadingStateDialog(componentActivity, dismissOnClickOutSide)
        }

        /**
         * Message code for every deferred close. The durations are in milliseconds: 1000 before
         * closing after a success or failure update, and 400 for a plain dismiss().
         */
        private const val WHAT_DISMISS = 1
        private const val DURATION_SPECIAL = 1000L
        private const val DURATION_DISMISS = 400L
    }

    enum class UpdateType {
        PROGRESS, SUCCESS, FAIL
    }

    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getAnimStyle(): Int {
        return R.style.dialogAnimFade
    }

    private val TAG = com.mj.common.ui.dialog.ProgressLoadingStateDialog::class.java.simpleName

    /**
     * Outside taps and the back key both follow dismissOnClickOutSide, so with the default false
     * neither can close the dialog.
     */
    override fun convertView(binding: UiDialogProgressLoadingStateBinding) {
        setCanceledOnTouchOutside(dismissOnClickOutSide)
        setCancelable(dismissOnClickOutSide)
    }

    override fun initData() {

    }

    /**
     * Removing the pending close first keeps the dialog open when show() follows dismiss() or
     * interrupts an auto-close wait, and that message's callback is dropped.
     */
    override fun show() {
        handler.removeMessages(WHAT_DISMISS)
        realShow()
    }

    /**
     * A repeated dismiss() restarts the 400 ms wait instead of queueing a second close.
     */
    override fun dismiss() {
        handler.removeMessages(WHAT_DISMISS)
        handler.sendEmptyMessageDelayed(WHAT_DISMISS, DURATION_DISMISS)
    }

    private var showType = UpdateType.PROGRESS
    private var remindText = "加载中"

    /**
     * updateUI paints only while showing, so it must run after super.show() to apply state that
     * was stored while hidden.
     */
    private fun realShow() {
        super.show()
        updateUI(showType, remindText)
    }

    /**
     * reset() runs while the views are still shown, so the next show starts from the progress
     * state.
     */
    private fun realDismiss() {
        reset()
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * The fields are assigned before updateUI because updateUI returns early when hidden, so the
     * default state is stored either way.
     */
    fun reset() {
        val type = UpdateType.PROGRESS.also { showType = it }
        val text = "加载中".also {
            remindText = it
        }
        updateUI(type, text)
    }

    private fun updateUI(type: UpdateType, text: String) {
        if (!isShowing) return
        showType = type
        remindText = text
        binding.pbLoading.visibility =
            if (type == UpdateType.PROGRESS) View.VISIBLE else View.GONE
        binding.ivSuccess.visibility =
            if (type == UpdateType.SUCCESS) View.VISIBLE else View.GONE
        binding.ivFail.visibility =
            if (type == UpdateType.FAIL) View.VISIBLE else View.GONE
        binding.tvRemind.text = remindText
    }

    /**
     * When hidden, only the text and type are kept, and autoDismiss and onDismiss are ignored.
     * When showing, SUCCESS with "" gets its default text from UpdateInfo and the icon replaces
     * the bar. After 1000 ms the handler resets, closes and calls onDismiss.
     */
    private fun updateAndDismissWithMission(
        updateInfo: UpdateInfo,
        autoDismiss: Boolean,
        onDismiss: (() -> Unit)? = null
    ) {
        if (!isShowing) {
            remindText = updateInfo.msg
            showType = updateInfo.type
            return
        }
        updateUI(updateInfo.type, updateInfo.msg)
        if (autoDismiss) {
            val msg = handler.obtainMessage()
            msg.what = WHAT_DISMISS
            msg.obj = onDismiss
            handler.sendMessageDelayed(msg, DURATION_SPECIAL)
        }
    }

    fun update(text: String, autoDismiss: Boolean, type: UpdateType = UpdateType.PROGRESS) {
        updateAndDismissWithMission(UpdateInfo(type, text), autoDismiss)
    }

    fun updateAndDismissWithMission(text: String, autoDismiss: Boolean,
                                    type: UpdateType = UpdateType.PROGRESS, onDismiss: (() -> Unit)? = null) {
        updateAndDismissWithMission(UpdateInfo(type, text), autoDismiss, onDismiss)
    }

    /**
     * Each event shows the dialog if needed and sets its state. Success and failure close after
     * 1000 ms and then pass the event type to onDismiss. IMMEDIATELY_DISMISS closes at once,
     * without delay or reset, and calls onDismiss directly.
     */
    fun bindCommitLoadingEvent(
        owner: LifecycleOwner,
        commitLiveData: LiveData<CommitLoadingMessage>,
        onDismiss: ((CommitLoadingStateType) -> Unit)? = null
    ) {
        // onDismiss is wrapped in a no-argument lambda that captures this event's type, so it can
        // travel as the Handler message object.
        commitLiveData.observe(owner) { event ->
            val onDismissAction: (() -> Unit)? = onDismiss?.let { action ->
                {
                    action.invoke(event.event)
                }
            }
            when (event.event) {
                CommitLoadingStateType.SHOW_LOADING -> {
                    show()
                    update(event.msg, false, UpdateType.PROGRESS)
                }
                CommitLoadingStateType.SHOW_SUCCESS -> {
                    if (!isShowing) {
                        show()
                    }
                    updateAndDismissWithMission(
                        event.msg, true, UpdateType.SUCCESS,
                        onDismissAction
                    )
                }
                CommitLoadingStateType.SHOW_FAILURE -> {
                    if (!isShowing) {
                        show()
                    }
                    updateAndDismissWithMission(
                        event.msg, true, UpdateType.FAIL,
                        onDismissAction
                    )
                }
                CommitLoadingStateType.IMMEDIATELY_DISMISS -> {
                    dismissSuper()
                    onDismiss?.invoke(event.event)
                }
                else -> {
                    //nothing
                }
            }
        }

    }

    /**
     * Pending messages are cleared first so that no delayed close or callback fires after
     * destruction.
     */
    override fun onDestroyDialog() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyDialog()
        realDismiss()
    }

    private val handler: Handler by lazyAtomic {
        Handler(Looper.getMainLooper(), Callback())
    }

    private inner class Callback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                WHAT_DISMISS -> {
                    realDismiss()
                    handler.removeMessages(WHAT_DISMISS)
                    log("WHAT_DISMISS", TAG)
                    // The callback, if the message carries one, runs only after the window has
                    // been reset and closed.
                    val action = msg.obj as? (() -> Unit)
                    action?.invoke()
                }
            }
            return true
        }

    }

    /**
     * An empty message is replaced by the default text for the type, so callers can pass "" to get
     * the standard wording.
     */
    private class UpdateInfo(val type: UpdateType, var msg: String = "") {
        init {
            if (msg.isEmpty()) {
                msg = when (type) {
                    UpdateType.PROGRESS -> "加载中"
                    UpdateType.SUCCESS -> "操作成功"
                    UpdateType.FAIL -> "操作失败"
                }
            }
        }
    }

    /**
     * Bypasses the overridden dismiss(), so the dialog closes immediately with no delay and no
     * reset.
     */
    private fun dismissSuper(){
        super.dismiss()
    }
}
