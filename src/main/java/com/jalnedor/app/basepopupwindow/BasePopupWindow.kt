/*
 * Base for activity-bound popups: the constructor builds the content view from a subclass hook and
 * wraps it in a PopupWindow, and the setters write both a local copy and the popup. show()
 * measures the content, works out a position from a gravity code 0..12 and shows it, then attaches
 * a dim view to the anchor's root. The first show() also runs onCreate() once and registers for
 * the activity's ON_DESTROY, which dismisses the popup. Any dismissal removes the dim view and
 * calls the optional listener; onDismiss() runs only through dismiss().
 */
package com.jalnedor.app.basepopupwindow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.annotation.IntDef
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BasePopupWindow(val activity: ComponentActivity) : LifecycleObserver {
    private val rootView: View
    private val popWindow: PopupWindow
    @BackgroundType
    private var backgroundType: Int = BACKGROUND_TYPE_NONE
    private var backgroundAttachRootView: ViewGroup? = null
    private val backgroundView: View
    private var animationStyle: Int = 0
    /**
     * Becomes true after the first show() runs onCreate(), so convert() is applied to the root
     * view only once.
     */
    var isCreate: Boolean = false
        private set
    var isTouchable: Boolean = true
        set(value) {
            field = value
            popWindow.isTouchable = value
        }
    var isFocusable: Boolean = true
        set(value) {
            field = value
            popWindow.isFocusable = value
        }
    var isOutsideTouchable: Boolean = true
        set(value) {
            field = value
            popWindow.isOutsideTouchable = value
        }

    var isClippingEnabled: Boolean = true
        set(value) {
            field = value
            popWindow.isClippingEnabled = value
        }

    // -1 means "not set": the popup window keeps its own default
    private var inputMethodMode: Int = -1
    private var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var softInputMode: Int = -1
    private var backgroundDrawable: ColorDrawable = ColorDrawable(Color.TRANSPARENT)

    /**
     * 设置动画样式
     */
    fun setAnimationStyle(@StyleRes animationStyle: Int) {
        this.animationStyle = animationStyle
        this.popWindow.animationStyle = animationStyle
    }

    fun getAnimationStyle(): Int {
        return animationStyle
    }

    /**
     * Passing -1 only records "not set" and leaves the popup's current mode unchanged.
     */
    fun setInputMethodMode(inputMethodMode: Int) {
        this.inputMethodMode = inputMethodMode
        if (inputMethodMode != -1) {
            popWindow.inputMethodMode = inputMethodMode
        }
    }

    fun getInputMethodMode(): Int {
        return inputMethodMode
    }

    fun setWidth(width: Int) {
        this.width = width
        popWindow.width = width
    }

    fun getWidth(): Int {
        return width
    }

    fun setHeight(height: Int) {
        this.height = height
        popWindow.height = height
    }

    fun getHeight(): Int {
        return height
    }

    fun setSoftInputMode(softInputMode: Int) {
        this.softInputMode = softInputMode
        if (softInputMode != -1) {
            this.popWindow.softInputMode = softInputMode
        }
    }

    fun getSoftInputMode(): Int {
        return softInputMode
    }

    fun getBackgroundDrawable(): ColorDrawable {
        return backgroundDrawable
    }

    fun setBackgroundDrawable(drawable: ColorDrawable) {
        this.backgroundDrawable = drawable
        popWindow.setBackgroundDrawable(drawable)
    }

    /**
     * While showing, the dim view is rebuilt on the current root so the new type appears at once.
     */
    fun setBackgroundType(@BackgroundType type: Int) {
        this.backgroundType = type
        if (isShowing) {
            showBackground(backgroundAttachRootView)
        }
    }

    /**
     * Declared above init so it already exists when init registers it with the popup.
     */
    private val dismissListeners = object : PopupWindow.OnDismissListener {
        var callListener: ((BasePopupWindow) -> Unit)? = null
        // Runs on every dismissal, including outside touches, so the dim view never outlives the
        // popup.
        override fun onDismiss() {
            removeBackground()
            callListener?.invoke(this@BasePopupWindow)
        }
    }

    init {
        // Runs inside the base constructor, so a subclass override sees its own properties still
        // uninitialized.
        rootView = createRootView()
        popWindow = PopupWindow(rootView, width, height)
        // A property's initial value does not run its setter, so these self-assignments push the
        // defaults into the popup.
        this.isOutsideTouchable = isOutsideTouchable
        this.isFocusable = isFocusable
        setBackgroundDrawable(backgroundDrawable)
        popWindow.setOnDismissListener(dismissListeners)
        backgroundView = View(activity)
        backgroundView.setBackgroundColor(0x88000000.toInt())
    }


    val isShowing: Boolean
        get() = popWindow.isShowing

    fun setOnDismissListener(listener: ((BasePopupWindow) -> Unit)?) {
        dismissListeners.callListener = listener
    }

    open fun createRootView(): View = LayoutInflater.from(activity).inflate(getLayoutId(), null)

    /**
     * A null listener clears the touch interceptor.
     */
    fun setOnTouchListener(listener: ((View, MotionEvent) -> Boolean)?) {
        val onTouchListener = listener?.let { func ->
            View.OnTouchListener { v: View, event: MotionEvent ->
                func(v, event)
            }
        }
        popWindow.setTouchInterceptor(onTouchListener)
    }

    /**
     * Shows the popup relative to [target]; [gravity] picks one of the positions 0..12.
     */
    open fun show(
        target: View,
        gravity: Int,
        xOff: Int = 0,
        yOff: Int = 0
    ) {
        // Registering here ties the popup to the activity so onDestroy() fires when the activity
        // is destroyed.
        activity.lifecycle.addObserver(this)
        if (!isCreate) {
            onCreate()
            isCreate = true
        }
        val viewLocation = IntArray(2)
        target.getLocationOnScreen(viewLocation)
        val x = viewLocation[0]
        val y = viewLocation[1]
        // UNSPECIFIED specs yield the content's natural size, needed for offsets before the popup
        // has been laid out.
        popWindow.contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = popWindow.contentView.measuredWidth
        val popupHeight = popWindow.contentView.measuredHeight
        val targetWidth = target.width
        val targetHeight = target.height
        // Gravity 0 in showAtLocation places x,y as window coordinates taken from the target's
        // screen location. Example for code 1: target at x=100, width 200, popup width 80 gives
        // 100 + (200-80)/2 = 160, centred above. Codes outside 0..12 show nothing.
        when (gravity) {
            0 -> {
                showAtLocation(target, 0, x - popupWidth + xOff, y - popupHeight + yOff)
            }

            1 -> {
                showAtLocation(target, 0, x + (targetWidth - popupWidth) / 2 + xOff, y - popupHeight + yOff)
            }

            2 -> {
                showAtLocation(target, 0, x + targetWidth + xOff, y - popupHeight + yOff)
            }

            3 -> {
                showAtLocation(target, 0, x + xOff, y + yOff)
            }

            4 -> {
                showAtLocation(target, 0, x + (targetWidth - popupWidth) + xOff, y + yOff)
            }

            11 -> {
                // Width is 0 only if set explicitly (the default is WRAP_CONTENT); the popup then
                // spans the full width at the bottom.
                if (width == 0) {
                    popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                showAtLocation(
                    target, Gravity.BOTTOM, xOff, yOff
                )
            }

            12 -> {
                if (width == 0) {
                    popWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                showAtLocation(
                    target, Gravity.TOP, xOff, yOff
                )
            }

            // Below the target, right edges aligned: x=100, target 200, popup 80 gives 100 + 120 =
            // 220.
            6 -> {
                showAtLocation(target, 0, x + (targetWidth - popupWidth) + xOff, y + targetHeight + yOff)
            }

            5 -> {
                showAtLocation(target, 0, x + xOff, y + targetHeight + yOff)
            }

            7 -> {
                showAtLocation(
                    target,
                    0,
                    x + (targetWidth - popupWidth) / 2 + xOff,
                    y + (targetHeight - popupHeight) / 2 + yOff
                )
            }

            // Below the target and outside its left edge, the popup's right edge touching the
            // target's left.
            8 -> {
                showAtLocation(target, 0, x - popupWidth + xOff, y + targetHeight + yOff)
            }

            9 -> {
                // Drop-down offsets are relative to the anchor, so only the centring delta is
                // added, not screen coordinates.
                showAsDropDown(target, (targetWidth - popupWidth) / 2 + xOff, yOff)
            }

            10 -> {
                showAtLocation(target, 0, x + targetWidth + xOff, y + targetHeight + yOff)
            }
        }
    }

    /**
     * The popup is shown before the dim view is added, so the popup's window layout params exist
     * for the BOTTOM case.
     */
    private fun showAtLocation(anchor: View, gravity: Int, x: Int, y: Int) {
        popWindow.showAtLocation(anchor, gravity, x, y)
        showBackground(anchor)
    }

    private fun showAsDropDown(anchor: View, xOff: Int = 0, yOff: Int = 0, gravity: Int = Gravity.TOP) {
        popWindow.showAsDropDown(anchor, xOff, yOff, gravity)
        showBackground(anchor)
    }

    abstract fun getLayoutId(): Int

    abstract fun convert(view: View)

    protected open fun onCreate() {
        convert(rootView)
    }

    /**
     * onDismiss() runs only for dismissals made through this method, not outside touches or back
     * presses.
     */
    fun dismiss() {
        if (popWindow.isShowing) {
            popWindow.dismiss()
            onDismiss()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
        onDestroyDialog()
    }

    abstract fun onDestroyDialog()

    abstract fun onDismiss()


    /**
     * Attaches the shared dim view to the anchor's root; with BACKGROUND_TYPE_NONE it is only
     * removed.
     */
    private fun showBackground(anchor: View?) {
        if (anchor == null) return
        val anchorRootView = anchor.rootView as ViewGroup
        // addView throws if the view already has a parent, so the view is detached from the
        // previous root before being reattached.
        removeBackground()
        if (backgroundAttachRootView != anchorRootView) {
            backgroundAttachRootView = anchorRootView
        }
        removeBackground()
        // The popup's own window params; their y is where the popup sits on screen.
        val lp = popWindow.contentView?.rootView?.layoutParams
        when (backgroundType) {
            BACKGROUND_TYPE_FULLSCREEN -> {
                // -1 is MATCH_PARENT for both dimensions, dimming the whole root.
                backgroundAttachRootView?.addView(backgroundView, -1, -1)
            }

            BACKGROUND_TYPE_BOTTOM -> {
                // Dims only from the popup's top down; with another root or params type nothing is
                // added.
                if (backgroundAttachRootView is FrameLayout && lp is WindowManager.LayoutParams) {
                    backgroundAttachRootView?.apply {
                        addView(
                            backgroundView,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            ).apply {
                                topMargin = lp.y
                            })
                    }
                }
            }
        }
    }

    private fun removeBackground() {
        backgroundAttachRootView?.removeView(backgroundView)
    }


    @IntDef(BACKGROUND_TYPE_NONE, BACKGROUND_TYPE_FULLSCREEN, BACKGROUND_TYPE_BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BackgroundType

    companion object {
        const val BACKGROUND_TYPE_NONE = 0
        const val BACKGROUND_TYPE_FULLSCREEN = 1
        const val BACKGROUND_TYPE_BOTTOM = 2
    }
}
