/*
 * A standalone view that is only as tall as an optional line until an error is shown, then grows
 * by a text strip below the line. Attributes from the ErrorHelpView styleable seed the colours,
 * sizes and flags. showErrorText measures the message and requests layout, so onMeasure picks the
 * taller exact height, and onDraw paints the line and the text from the same state. With autoHide
 * on, one runnable hides the text three seconds after the latest show and is cancelled on detach.
 */
package com.mj.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.jalnedor.app.arc.utils.ext.lazyAtomic
import com.mj.common.utils.findColor
import com.mj.common.utils.getDp
import com.mj.common.utils.getDpF
import kotlin.math.abs

class ErrorHelpTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    styleId: Int = 0
) : View(
    context, attributeSet, styleId
) {

    var textColor: Int = findColor(R.color.color_main)
    var textSize: Float = getDpF(15F)
    /**
     * Defaults to 1 when the view is built in code, but to 0 when inflated without the lineHeight
     * attribute.
     */
    private var lineHeight: Int = 1
    var lineColor: Int = findColor(R.color.color_666666)
    var textSpaceHeight: Int = getDp(40)
    private val textPaint: Paint by lazyAtomic {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private val linePaint: Paint by lazyAtomic {
        Paint(Paint.ANTI_ALIAS_FLAG)
    }
    private var text: String = ""
    var autoHide: Boolean = false
    private var showError: Boolean = false
    var drawLine: Boolean = false
    private val hideActionRunnable = HideActionRunnable()
    private var bounds = Rect()

    init {
        if (attributeSet != null) {
            val array = context.obtainStyledAttributes(attributeSet, R.styleable.ErrorHelpView)
            autoHide = array.getBoolean(R.styleable.ErrorHelpView_autoHide, false)
            showError = array.getBoolean(R.styleable.ErrorHelpView_showError, false)
            text = array.getString(R.styleable.ErrorHelpView_text) ?: ""
            textColor =
                array.getColor(R.styleable.ErrorHelpView_textColor, findColor(R.color.color_main))
            // getDimensionPixelOffset truncates to whole pixels before the value becomes a float.
            textSize =
                array.getDimensionPixelOffset(R.styleable.ErrorHelpView_textSize, getDp(15F))
                    .toFloat()
            lineHeight = array.getDimensionPixelOffset(R.styleable.ErrorHelpView_lineHeight, 0)
            lineColor = array.getColor(R.styleable.ErrorHelpView_lineColor, findColor(R.color.color_666666))
            drawLine = array.getBoolean(R.styleable.ErrorHelpView_drawLine, false)
            textSpaceHeight =
                array.getDimensionPixelOffset(R.styleable.ErrorHelpView_textSpaceHeight, getDp(40))
        }
        textPaint.color = textColor
        textPaint.textSize = textSize

        // The line paint is first set up here; its colour and style are refreshed on each draw.
        if (drawLine) {
            linePaint.color = lineColor
            linePaint.style = Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * The parent's height spec is ignored and the width spec is passed through. With lineHeight 1
     * and textSpaceHeight 80 the view is 81 tall while showing and 1 tall otherwise.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            if (showError) (lineHeight +textSpaceHeight).toExactlyMeasureSpec()
            else lineHeight.toExactlyMeasureSpec()
        )
    }

    fun showErrorText(msg: String) {
        showError = true
        text = msg
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // Needed because the height only changes in onMeasure; without it the text strip would not
        // open or close.
        requestLayout()
        if (autoHide) {
            // Removing first restarts the timer, so the text hides three seconds after the last
            // call rather than the first.
            removeCallbacks(hideActionRunnable)
            postDelayed(hideActionRunnable, 3000L)
        }
    }

    fun hideErrorText() {
        showError = false
        requestLayout()
    }

    override fun onDraw(canvas: Canvas) {
        if (drawLine) {
            linePaint.color = lineColor
            linePaint.style = Paint.Style.FILL_AND_STROKE
            // A filled bar across the full width at the top, lineHeight tall; with a lineHeight of
            // 0 nothing shows.
            canvas.drawRect(0F, 0F, width.toFloat(), lineHeight.toFloat(), linePaint)
        }
        if (showError) {
            val textX = 0f
            // Vertically center the text inside the space below the line
            val textY = lineHeight + textSpaceHeight / 2f + abs((bounds.bottom - bounds.top) / 2f)
            canvas.drawText(text, textX, textY, textPaint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideActionRunnable)
    }

    /**
     * Kept as one instance so both removeCallbacks calls match the posted runnable.
     */
    private inner class HideActionRunnable : Runnable {
        override fun run() {
            hideErrorText()
        }
    }
}
