/*
 * Ties a dialog to its host activity's lifecycle and builds its content inside a FrameLayout
 * wrapper. The observer added at construction removes itself on ON_DESTROY, then dismisses and
 * calls onDestroyDialog, so a dialog that was never shown still gets that callback. onCreate runs
 * once per Dialog instance, so content is inflated once, while onStart and onStop pair with each
 * show and each dismiss.
 */
package com.jalnedor.app.basedialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 弹窗基类：首次显示时创建内容（getLayoutView -> convertView -> initData），每次显示回调 onShow，
 * 每次关闭回调 onDismiss，activity 销毁时关闭弹窗并回调 onDestroyDialog
 */
abstract class BaseDialog(val activity: ComponentActivity, @StyleRes themeResId: Int) : Dialog(activity, themeResId) {

    init {
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The observer is removed before the callbacks run, so later events cannot
                    // trigger them a second time.
                    source.lifecycle.removeObserver(this)
                    dismiss()
                    onDestroyDialog()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, or Android throws, so this
        // comes before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // The wrapper is passed as the parent when inflating, so the layout's own width and height
        // attributes produce real layout params instead of being dropped.
        val rootLayout = FrameLayout(context)
        val view = getLayoutView(rootLayout)
        rootLayout.addView(view)
        setContentView(rootLayout)
        // A transparent window background leaves only the content visible. The dim amount comes
        // from getDimAmount, and the animation style is applied only when it is non-zero.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(getDimAmount())
            getAnimStyle().takeIf { it != 0 }?.let { setWindowAnimations(it) }
        }
        // convertView and initData run after the window is configured and the content is attached.
        convertView(view)
        initData()
    }

    override fun onStart() {
        super.onStart()
        onShow()
    }

    override fun onStop() {
        super.onStop()
        onDismiss()
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 默认按 getLayoutId 加载内容布局
     */
    open fun getLayoutView(rootLayout: FrameLayout): View {
        return LayoutInflater.from(activity).inflate(getLayoutId(), rootLayout, false)
    }

    abstract fun convertView(view: View)

    /**
     * 背景变暗的程度，0 为不变暗
     */
    open fun getDimAmount(): Float = 0.5f

    /**
     * 窗口动画样式，0 为不设置
     */
    @StyleRes
    open fun getAnimStyle(): Int = 0

    abstract fun initData()

    abstract fun onShow()

    abstract fun onDismiss()

    abstract fun onDestroyDialog()
}
