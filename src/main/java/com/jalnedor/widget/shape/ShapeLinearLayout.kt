/*
 * Gives a LinearLayout shape drawing by sending drawing, drawable checks and minimum-size queries
 * through one lazily created ShapeInitHelper. Layout attributes reach the helper during
 * construction, and buildShape exposes the helper's builder for changes made in code.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * @type : ShapeLinearLayout
 **/
open class ShapeLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShape {
    private var _shapeHelper: ShapeInitHelper? = null
    /**
     * Built on first access and cached in _shapeHelper, so init and every override below share one
     * helper instance.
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
        // The helper draws before super, so its output lies beneath anything the superclass
        // paints.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable): Boolean {
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
