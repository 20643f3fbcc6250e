/*
 * Holds the logic shared by the shape views. It owns a ShapeBuilder and makes the host view the
 * callback of its drawable. It copies the ShapeView XML attributes into the builder and draws the
 * drawable across the view's visible area. Host views call initAttrs once when built, and pass
 * onDraw, verifyDrawable and the suggested-minimum-size queries to it.
 */
package com.jalnedor.widget.shape

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.jalnedor.widget.R
import kotlin.math.max

/**
 * 形状控件的公共实现：读取 xml 中的形状属性，在控件内容之下绘制形状
 */
class ShapeInitHelper(private val view: View) {

    val builder = ShapeBuilder(view)

    init {
        // With the view as callback, invalidations from the drawable redraw the view, provided the
        // view's verifyDrawable accepts this drawable.
        builder.drawable.callback = view
        // ViewGroup 默认不调用 onDraw
        view.setWillNotDraw(false)
    }

    fun initAttrs(attrs: AttributeSet?) {
        // Without XML attributes, the drawable keeps GradientDrawable's defaults.
        if (attrs == null) return
        val a = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        builder.setShape(a.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE))
        builder.setSolidColorInt(a.getColor(R.styleable.ShapeView_shape_solidColor, Color.TRANSPARENT))
        builder.setCornersRadius(a.getDimensionPixelSize(R.styleable.ShapeView_shape_cornersRadius, 0))
        val strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0)
        // A stroke is set only for a positive width, and its colour defaults to transparent when
        // not given.
        if (strokeWidth > 0) {
            builder.setStroke(strokeWidth, a.getColor(R.styleable.ShapeView_shape_strokeColor, Color.TRANSPARENT))
        }
        // The TypedArray is recycled once all values are read, and nothing reads it afterwards.
        a.recycle()
    }

    fun onDraw(canvas: Canvas) {
        // The bounds are shifted by the scroll offset to match the canvas, which is translated by
        // that offset. This keeps the shape covering the visible area: scrollY 40 and height 100
        // give top 40 and bottom 140.
        builder.drawable.setBounds(view.scrollX, view.scrollY, view.scrollX + view.width, view.scrollY + view.height)
        builder.drawable.draw(canvas)
    }

    fun verifyDrawable(who: Drawable, superResult: Boolean): Boolean = superResult || who === builder.drawable

    fun getSuggestedMinimumHeight(superMin: Int): Int = max(superMin, builder.drawable.minimumHeight)

    fun getSuggestedMinimumWidth(superMin: Int): Int = max(superMin, builder.drawable.minimumWidth)
}
