/*
 * Wraps one platform Toast whose content is either a caller-supplied view inside a full-size
 * LinearLayout or an inflated default layout with a text view. The constructor fixes that choice.
 * The text, background and image setters style only the default text view, while the duration,
 * margin and gravity setters configure the toast or the custom view. show records showTime and
 * cancelTime for callers, and cancel hides the toast.
 */
package com.jalnedor.widget.toast

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.jalnedor.widget.R

/**
 *Toast View 控制类
 */
class CurrToast(private val context: Context, var view: View? = null) {
    /**
     * 显示的文字
     */
    var text = ""

    /**
     * 是否强调显示
     */
    var isEmphasis = false

    /**
     * 显示的起始时间，毫秒
     */
    var showTime: Long = 0

    /**
     * 显示结束的时间，毫秒
     */
    var cancelTime: Long = 0

    /**
     * Null when a custom view is given, which turns the text, background and image styling into
     * no-ops.
     */
    private var tvToastContent: TextView? = null

    /**
     * [Toast] Toast 对象
     */
    private val toast = Toast(context)

    init {
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // first.
        view?.let {
            (it.parent as? ViewGroup)?.removeView(it)//先从原父布局移除，避免重复添加
            val linearLayout = LinearLayout(context)
            linearLayout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            linearLayout.addView(it)
            toast.view = linearLayout
        } ?: run {
            toast.view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null)
            tvToastContent = toast.view?.findViewById(R.id.tvToastContent)
        }
    }

    /**
     * 设置显示的文字
     * @param msg 要显示的文字
     * @param textColor 文字颜色
     * @param size 文字大小
     */
    fun setText(msg: String, textColor: Int = Color.WHITE, size: Float = 15f) {
        // Stored even when tvToastContent is null, so it also holds the message for a custom view.
        text = msg
        tvToastContent?.run {
            setText(msg)
            setTextColor(textColor)
            textSize = size
        }
    }

    /**
     * 设置显示的背景
     * @param background  背景资源id
     */
    fun setBackground(background: Int) {
        tvToastContent?.run {
            when (background) {
                // 0, the ToastBean default, selects the library's default background.
                0 -> {
                    setBackgroundResource(R.drawable.toast_customer_style)
                }
                else -> {
                    setBackgroundResource(background)
                }
            }
        }
    }

    /**
     * 设置文字图标
     * @param img 图标的id
     * @param width 宽 dp
     * @param height 高 dp
     * @param imgDirection 四个方向中的一个
     * 0,1,2,3左上右下，其他值按左处理 TextView中有DrawableStart和DrawableEnd这两个方向，这个地方我们主要考虑4个方向的，所以不考虑这个了具体可以参考下面方法
     * @see TextView.setCompoundDrawablesRelativeWithIntrinsicBounds
     */
    fun setImg(img: Int, width: Int, height: Int, imgDirection: Int) {
        tvToastContent?.apply {
            when (img) {
                0 ->
                    setCompoundDrawables(null, null, null, null)
                else -> {
                    val drawable = this@CurrToast.context.getDrawable(img)
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here; 0
                    // for width or height means 10 dp.
                    drawable?.setBounds(
                        0, 0,
                        if (width == 0) 10.dp() else width.dp(),
                        if (height == 0) 10.dp() else height.dp()
                    )
                    // The slot order is left, top, right, bottom: 1 is top, 2 is right, 3 is
                    // bottom, and anything else, such as ToastBean's default 4, is left.
                    when (imgDirection) {
                        1 -> {
                            setCompoundDrawables(null, drawable, null, null)
                        }
                        2 -> {
                            setCompoundDrawables(null, null, drawable, null)
                        }
                        3 -> {
                            setCompoundDrawables(null, null, null, drawable)
                        }
                        else -> {
                            setCompoundDrawables(drawable, null, null, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rounds to the nearest pixel: with density 1.5, 10 dp gives 10 * 1.5 + 0.5 = 15.5, truncated
     * to 15.
     */
    private fun Int.dp(): Int {
        val scale = context.resources.displayMetrics.density
        return (this * scale + 0.5f).toInt()
    }


    fun setDuration(isShowLong: Boolean) {
        toast.duration = if (isShowLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    }

    /**
     * 设定自定义 view 在布局中的对齐方式
     * @param gravity 对齐方式
     * @param xOffset 未使用
     * @param yOffset 未使用
     */
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        (view?.layoutParams as? LinearLayout.LayoutParams)?.run {
            // Takes effect only when the custom view's params are LinearLayout.LayoutParams; with
            // the default layout, view is null and nothing happens.
            this.gravity = gravity
        }
    }

    /**
     *  设置 Toast 的水平、垂直边距
     */
    fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        toast.setMargin(horizontalMargin, verticalMargin)
    }

    /**
     * 显示Toast
     */
    fun show(isShowLong: Boolean) {
        toast.show()
        showTime = System.currentTimeMillis()
        // Uses ShowTime, not toast.duration, so cancelTime matches the real length only if
        // isShowLong agrees with setDuration; for example, showTime 1000 and true give 4500.
        cancelTime = showTime +
                if (isShowLong)
                    ShowTime.SHOW_LONG.time
                else
                    ShowTime.SHOW_SHORT.time
    }

    /**
     * 关闭Toast
     */
    fun cancel() {
        toast.cancel()
    }


}
