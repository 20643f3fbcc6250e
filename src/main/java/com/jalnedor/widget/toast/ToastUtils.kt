/*
 * Queues toast requests, either text or a custom view, and shows them one at a time on the main
 * thread. init must run first, because show reads the lateinit default bean and the app state
 * tracker. Each request is built from a style bean and placed in toastList, with emphasised items
 * ahead of normal ones. showToast then draws the head of the queue. A SHOW_NEXT Handler message
 * re-runs showToast after each display time or remaining interval, and isCanShow decides whether
 * the current toast, held in currToast, may be replaced yet.
 */
package com.jalnedor.widget.toast

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import java.util.LinkedList

object ToastUtils {
    private lateinit var toastStyleConfigurationBean: ToastStyleConfigurationBean
    private lateinit var application: Application
    private lateinit var register: AppManager
    private lateinit var bean: ToastBean
    private var currToast: CurrToast? = null

    @JvmStatic
    fun init(application: Application,
             bean: ToastBean? = ToastBean(),
             showInterval: Long = 500) {
        this.application = application
        // A null bean falls back to a fresh ToastBean, and the same instance becomes the default
        // style that showView uses.
        this.bean = bean ?: ToastBean()
        this.toastStyleConfigurationBean = this.bean
        this.showInterval = showInterval
        register = AppManager.register(application)
    }

    @JvmStatic
    fun show(msg: String?,
             isLong: Boolean = bean.isShowLong,
             isEmphasis: Boolean = false,
             toastBean: ToastBean? = null,
             replace: Boolean = false) {
        if (msg.isNullOrEmpty()) return
        // Text toasts are dropped while the tracker reports the app in the background; showView
        // has no such check.
        if (!register.isBackground) {
            toastBean.let {
                it ?: bean
            }.toClone().apply {
                this.isShowLong = isLong
                this.msg = msg
                this.isEmphasis = isEmphasis
            }.also {
                // With replace set, the queue, any pending SHOW_NEXT and the current toast are
                // dropped, so this toast shows next.
                if (replace) cancelOthers()
                addMessageList(it)
                showToast()
            }
        }
    }

    /**
     * 显示自定义View
     */
    @JvmStatic
    fun showView(view: View,
                 layoutParams: ViewGroup.LayoutParams,
                 isLong: Boolean = false,
                 isEmphasis: Boolean = false,
                 currentToastStyleConfigurationBean: ToastStyleConfigurationBean? = null,
                 cancelotherToast: Boolean = false) {
        if (cancelotherToast) cancelOthers()
        addMessageList(
                (currentToastStyleConfigurationBean ?: toastStyleConfigurationBean).toClone().apply {
                    this.isShowLong = isLong
                    view.layoutParams = layoutParams
                    this.view = view
                    this.isEmphasis = isEmphasis
                })
        showToast()
    }

    /**
     * 是否优先显示
     */
    private fun addMessageList(item: ToastStyleConfigurationBean) {
        // Emphasised items go before the first normal item, so they keep arrival order among
        // themselves: adding E2 to [E1, N1, N2] gives [E1, E2, N1, N2].
        if (item.isEmphasis) {
            val index = toastList.indexOfFirst { it.isEmphasis.not() }
            if (index >= 0) {
                toastList.add(index, item)
            } else {
                toastList.add(item)
            }
        } else {
            toastList.add(item)
        }
    }

    private val toastList = LinkedList<ToastStyleConfigurationBean>()

    /**
     * 清空排队中的 Toast 并关闭当前显示的，让新的 Toast 立即显示
     */
    private fun cancelOthers() {
        toastList.clear()
        // Removing the pending message stops a stale SHOW_NEXT from running showToast for the next
        // queued item.
        mHandler.removeMessages(SHOW_NEXT)
        currToast?.cancel()
        currToast = null
    }

    // 显示间隔，优先级低
    private var showInterval: Long = 500

    /**
     * Bound to the main looper, so queued toasts are drawn on the UI thread whichever thread
     * posted SHOW_NEXT.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SHOW_NEXT)
                showToast()
        }
    }

    private fun showToast() {
        if (toastList.isNotEmpty()) {
            if (isCanShow()) {
                // The head is shown but not removed here; show removes it after display.
                toastList.first().also {
                    show(it, it.msg)
                }
            }
        } else {
            // currToast is cleared only when the queue is empty and no SHOW_NEXT is pending.
            if (toastList.isNullOrEmpty() && !mHandler.hasMessages(SHOW_NEXT))
                currToast = null
        }
    }

    private fun show(bean: ToastStyleConfigurationBean, msg: String) {
        getNewToastView(bean).also { toast ->
            if (bean is ToastBean) {
                // Image and text apply only to a ToastBean; other style beans supply just the
                // view.
                toast.setImg(bean.img, bean.imgWidth, bean.imgHeight, bean.imgDirection)
                toast.setText(msg, bean.textColor, bean.textSize)
            }
            toast.setBackground(bean.background)
            toast.setDuration(bean.isShowLong)
            toast.setGravity(bean.gravity, bean.xOffset, bean.yOffset)
            toast.setMargin(bean.horizontalMargin, bean.verticalMargin)
            toast.isEmphasis = bean.isEmphasis
            toast.show(bean.isShowLong)
            // The item leaves the queue only once it has been shown.
            toastList.remove(bean)

            // The delay before the next check follows emphasis, not isShowLong: long for
            // emphasised toasts, short otherwise.
            mHandler.sendEmptyMessageDelayed(SHOW_NEXT,
                    (if (toast.isEmphasis) ShowTime.SHOW_LONG else ShowTime.SHOW_SHORT).time)
            // The previous toast is cancelled only after the new one is on screen, then replaced
            // as currToast.
            currToast?.cancel()
            currToast = toast
        }
    }

    /**
     * Each display builds a new CurrToast from the bean's view.
     */
    private fun getNewToastView(bean: ToastStyleConfigurationBean): CurrToast =
            CurrToast(application, bean.view)

    /**
     * 动态设置间隔时间
     */
    private fun isCanShow(): Boolean {
        // With no current toast, the head of the queue may show at once.
        currToast?.also {
            // 当前Toast已到取消时间
            if (System.currentTimeMillis() >= it.cancelTime) return true
            // 非重要的需要计算间隔
            if (!it.isEmphasis) {
                // Example: with an interval of 500, a toast shown at 1000 and the time now 1200,
                // it is too soon, so SHOW_NEXT is re-posted 1000 + 500 - 1200 = 300 ms later.
                if ((System.currentTimeMillis() - it.showTime) >= showInterval) {
                    return true
                } else {
                    // Removing first keeps only one SHOW_NEXT pending.
                    mHandler.removeMessages(SHOW_NEXT)
                    mHandler.sendEmptyMessageDelayed(SHOW_NEXT,
                            it.showTime + showInterval - System.currentTimeMillis())
                    return false
                }
            } else {
                // An emphasised current toast blocks all others until its cancelTime.
                return false
            }
        } ?: let {
            return true
        }
    }

    private const val SHOW_NEXT = 0x2
}
