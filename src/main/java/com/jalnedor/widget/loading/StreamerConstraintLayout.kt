/*
 * Paints a moving highlight band over a ConstraintLayout's children. A looping ValueAnimator
 * stores a progress fraction and invalidates the view. dispatchDraw then paints a gradient
 * rectangle one third of the view wide, placed from that fraction. The band is drawn only while
 * the animator runs, so stop cancels it and invalidates once more to clear the last band.
 * Detaching from the window calls stop, which cancels the infinite animator.
 */
package com.jalnedor.widget.loading

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 流光效果：start 后一条半透明的亮带从左到右循环扫过内容，stop 停止
 */
class StreamerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    /**
     * Each sweep takes 1200 ms and repeats until cancelled. Each frame stores the animated
     * fraction and invalidates, so dispatchDraw repaints at the new position.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1200L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    init {
        setWillNotDraw(false)
    }

    fun start() {
        // The isStarted guard makes repeated start calls do nothing, so a running sweep is not
        // restarted from the left.
        if (!animator.isStarted) animator.start()
    }

    fun stop() {
        animator.cancel()
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Children are drawn first, so the band sits on top of them. Nothing is painted once the
        // animator is cancelled, or while the view has no width yet.
        if (!animator.isRunning || width == 0) return
        val bandWidth = width / 3f
        // The left edge travels from -bandWidth (wholly off the left) to width (wholly off the
        // right). For example, with width 300 the band is 100: progress 0 gives left -100, 0.5
        // gives 100 and 1 gives 300.
        val left = -bandWidth + (width + bandWidth) * progress
        // A new shader is built on each frame because its start and end coordinates follow the
        // band's current position.
        paint.shader = LinearGradient(
            left, 0f, left + bandWidth, 0f,
            intArrayOf(0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(left, 0f, left + bandWidth, height.toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }
}
