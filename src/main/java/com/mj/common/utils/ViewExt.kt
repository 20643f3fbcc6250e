/*
 * Extension helpers for Android views: a bounds-checked child lookup, a click listener that drops
 * clicks arriving too soon after the previous one, MeasureSpec builders, and manual measure and
 * layout of a child view. The spec helpers turn a child's LayoutParams into specs using the
 * parent's measured size, so the parent must be measured first. autoMeasure combines both specs,
 * and the autoLayout helpers then place the measured child. getBitmap renders a view with a
 * nonzero size into an ARGB bitmap.
 */
package com.mj.common.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt

/**
 * 获取位于[index]的子[View]（如果存在）
 */
fun ViewGroup.getChildOrNull(index: Int): View? {
    // The index must lie in 0 until childCount; with 3 children, index 3 or -1 gives null.
    return if ((index >= 0) && (index < childCount)) {
        getChildAt(index)
    }
    else {
        null
    }
}

private const val CLICK_INTERVAL = 300L

/**
 * 点击间隔事件，避免重复点击
 */
fun <T : View> T.setOnShakeLessClickListener(
    clickInterval: Long = CLICK_INTERVAL,
    block: (T) -> Unit
) {
    // The timestamp starts at registration, so a click within clickInterval of setup is dropped.
    // It is also refreshed on every click, even a dropped one: with 300 ms, clicks 200 and 400 ms
    // after an accepted click are both dropped, each coming 200 ms after the one before.
    var lastClickTime = System.currentTimeMillis()

    setOnClickListener {
        if (System.currentTimeMillis() - lastClickTime >= clickInterval) {
            block(this)
        }
        lastClickTime = System.currentTimeMillis()
    }
}

const val LONG_INTERVAL = 2000L

const val MATCH_PARENT = -1

const val WRAP_CONTENT = -2

/**
 * 对应 [View.MeasureSpec] 的 EXACTLY 扩展方法
 */
fun Int.toExactlyMeasureSpec(): Int {
    return View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.EXACTLY)
}

/**
 * 对应 [View.MeasureSpec] 的 AT_MOST 扩展方法
 */
fun Int.toAtMostMeasureSpec(): Int {
    return View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.AT_MOST)
}

/**
 * 根据默认的LayoutParams ，默认的宽度
 */
@Throws(IllegalAccessException::class)
fun View.defaultWidthMeasureSpec(parentView: ViewGroup): Int {
    return when (layoutParams.width) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> {
            ViewGroup.LayoutParams.WRAP_CONTENT.toAtMostMeasureSpec()
        }
        ViewGroup.LayoutParams.MATCH_PARENT -> {
            parentView.measuredWidth.toExactlyMeasureSpec()
        }
        // A zero size, as used with weights, has no default spec here, so it throws instead.
        0 -> {
            throw IllegalAccessException("need special treatment for $parentView width")
        }
        else -> {
            // Any other value is taken as a pixel size, so a width of 120 becomes EXACTLY 120.
            layoutParams.width.toExactlyMeasureSpec()
        }
    }
}

/**
 * 根据默认的LayoutParams ，默认的高度
 */
@Throws(IllegalAccessException::class)
fun View.defaultHeightMeasureSpec(parentView: ViewGroup): Int {
    return when (layoutParams.height) {
        ViewGroup.LayoutParams.WRAP_CONTENT -> {
            ViewGroup.LayoutParams.WRAP_CONTENT.toAtMostMeasureSpec()
        }
        ViewGroup.LayoutParams.MATCH_PARENT -> {
            parentView.measuredHeight.toExactlyMeasureSpec()
        }
        0 -> {
            throw IllegalAccessException("need special treatment for $parentView height")
        }
        else -> {
            layoutParams.height.toExactlyMeasureSpec()
        }
    }
}

/**
 * 根据默认的LayoutParams ，默认的高度和宽度
 */
@Throws(IllegalAccessException::class)
fun View.autoMeasure(parentView: ViewGroup) {
    measure(defaultWidthMeasureSpec(parentView), defaultHeightMeasureSpec(parentView))
}

/**
 * 居中布局
 */
fun View.autoLayoutToCenter(parentView:ViewGroup){
    // Both views must already be measured; a parent 1000 wide with a child 400 wide gives left 300
    // and right 700.
    layout(
        (parentView.measuredWidth-measuredWidth)/2,
        (parentView.measuredHeight-measuredHeight)/2,
        (parentView.measuredWidth+measuredWidth)/2,
        (parentView.measuredHeight+measuredHeight)/2
    )
}

/**
 * 摆在顶部
 */
fun View.autoLayoutToTopLeft(){
    layout(
        0,
        0,
        measuredWidth,
        measuredHeight
    )
}


/**
 * 设置padding的扩展方法
 */
fun View.setPaddingExt(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

fun View.getBitmap(): Bitmap {
    return getBitmap(Color.TRANSPARENT)
}

fun View.getBitmap(@ColorInt color:Int = Color.TRANSPARENT): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)//创建对应大小的bitmap
    val canvas = Canvas(bitmap)
    canvas.drawColor(color) // 重点
    // This moves the view to the origin before drawing, and requestLayout afterwards lets its
    // parent place it again; width and height must be positive or createBitmap throws.
    layout(0, 0, width, height)
    draw(canvas)
    requestLayout()
    invalidate()
    return bitmap
}
