/*
 * Shows a temporary error message under a ConstraintLayout's content by enlarging its bottom
 * padding and painting the text in that added strip. showErrorText measures the text, sets the
 * padding from the value captured after inflation and can schedule a hide after three seconds.
 * hideErrorText puts the captured padding back. onDraw reads the shared showError, text and bounds
 * state, and detaching cancels any pending hide.
 */
package com.mj.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.utils.findColor
import com.mj.common.utils.getDpF

class ErrorHelpConstraintLayout(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)

    private val paint: Paint by lazyAtomic {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    var textSize = getDpF(15F)
    var textColor = findColor(R.color.color_main)
    private val extraPaddingBottom = getDpF(40)
    private val errorTextLeftPadding = getDpF(40F)
    private val hideActionRunnable = HideActionRunnable()
    private var bounds = Rect()

    private var text = ""
    private var showError = false
    /**
     * Set only in onFinishInflate, so it stays 0 when the view is built in code, and hiding then
     * sets bottom padding to 0.
     */
    private var originalPaddingBottom = 0
    var autoHide = true

    init {
        // A ViewGroup skips onDraw unless this is cleared, and onDraw draws the error text
        setWillNotDraw(false)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        originalPaddingBottom = paddingBottom
    }

    fun showErrorText(msg: String) {
        showError = true
        text = msg
        paint.color = textColor
        paint.textSize = textSize
        paint.getTextBounds(text, 0, text.length, bounds)
        // Reserve extra bottom space for the error text
        setPadding(paddingLeft, paddingTop, paddingRight, (originalPaddingBottom + extraPaddingBottom).toInt())
        if (autoHide) {
            postDelayed(hideActionRunnable, 3000L)
        }
    }

    fun hideErrorText() {
        showError = false
        setPadding(paddingLeft, paddingTop, paddingRight, originalPaddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        if (showError) {
            val textX = errorTextLeftPadding
            // Vertically center the text inside the extra bottom padding
            val textY =
                height - extraPaddingBottom + extraPaddingBottom / 2f + (bounds.bottom - bounds.top) / 2f
            canvas.drawText(text, textX, textY, paint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideActionRunnable)
    }

    /**
     * A single instance is kept so removeCallbacks can match the one that was posted.
     */
    private inner class HideActionRunnable : Runnable {
        override fun run() {
            hideErrorText()
        }
    }
}
