/*
 * Adds shape drawing to a plain View: attributes go to ShapeInitHelper in the init block. Drawing,
 * drawable verification and the suggested minimum sizes are then delegated to the helper, with the
 * superclass value as input.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

/**
 * @type : ShapeView
 **/
open class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IShape {

    private var _shapeHelper: ShapeInitHelper? = null
    /**
     * Lazily built and cached, so init and all overrides use the same instance.
     */
    private val shapeHelper: ShapeInitHelper
        get() {
            return _shapeHelper ?: ShapeInitHelper(this).apply {
                _shapeHelper = this
            }
        }

    init {
        shapeHelper.initAttrs(attrs)
    }

    public override fun onDraw(canvas: Canvas) {
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable): Boolean {
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    public override fun getSuggestedMinimumHeight(): Int {
        // Super's minimum, the larger of minHeight and the background's minimum height, is passed
        // in for the helper to adjust.
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
