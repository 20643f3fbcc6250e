/*
 * Wraps a GradientDrawable that a shape view draws behind its content. Its chainable setters
 * change the drawable, then invalidate the owning view so the change shows on the next draw. The
 * last stroke width is kept so that a colour-only stroke call can reuse it.
 */
package com.jalnedor.widget.shape

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 控件的形状背景，每个设置都立即重绘控件
 */
class ShapeBuilder(private val view: View) {

    /**
     * Internal so that ShapeInitHelper can set the view as this drawable's callback and draw it.
     */
    internal val drawable = GradientDrawable()

    private var strokeWidth = 0

    /**
     * @param shape GradientDrawable.RECTANGLE / OVAL / LINE / RING
     */
    fun setShape(shape: Int): ShapeBuilder {
        drawable.shape = shape
        return invalidate()
    }

    fun setCornersRadius(radius: Int): ShapeBuilder {
        drawable.cornerRadius = radius.toFloat()
        return invalidate()
    }

    fun setStroke(width: Int, @ColorInt color: Int): ShapeBuilder {
        strokeWidth = width
        drawable.setStroke(width, color)
        return invalidate()
    }

    /**
     * 只改描边颜色；还没有描边宽度时用 1dp
     */
    fun setStroke(@ColorInt color: Int): ShapeBuilder {
        // Adding 0.5 before truncating rounds 1dp to whole pixels: density 2.75 gives 3 px,
        // density 1.0 gives 1 px. A width already set through the two-argument overload takes
        // precedence.
        val width = if (strokeWidth > 0) strokeWidth else (view.resources.displayMetrics.density + 0.5f).toInt()
        return setStroke(width, color)
    }

    fun setSolidColorInt(@ColorInt color: Int): ShapeBuilder {
        drawable.setColor(color)
        return invalidate()
    }

    fun setSolidColorRes(@ColorRes colorRes: Int): ShapeBuilder {
        return setSolidColorInt(ContextCompat.getColor(view.context, colorRes))
    }

    private fun invalidate(): ShapeBuilder {
        view.invalidate()
        return this
    }
}
