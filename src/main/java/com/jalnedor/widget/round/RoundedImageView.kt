/*
 * Draws an image view's content clipped to a rounded rectangle the size of the view.
 * setCornerRadius stores the radius in pixels and invalidates only when the value changes. onDraw
 * falls back to plain drawing when the radius is zero or negative.
 */
package com.jalnedor.widget.round

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片，圆角半径单位 px
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private val clipPath = Path()
    private val rect = RectF()

    fun setCornerRadius(px: Int) {
        if (cornerRadius != px.toFloat()) {
            cornerRadius = px.toFloat()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        // The clip path is rebuilt from the current size on every draw, so it follows resizes. The
        // path and rect are reused fields, so no objects are allocated per frame.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // save and restoreToCount confine the clip to this view's own drawing. Without them, later
        // drawing on the same canvas would stay clipped.
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
