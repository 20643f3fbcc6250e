/*
 * An AppCompatEditText that draws a GradientDrawable shape beneath its text. Drawing, drawable
 * verification and the two minimum-size queries are all passed to a ShapeInitHelper, which reads
 * the shape attributes from XML in init. buildShape returns that helper's ShapeBuilder, so code
 * can reshape the field later, and each change redraws it.
 */
package com.jalnedor.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * @type : ShapeEditText
 **/
open class ShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), IShape {
    private var _shapeHelper: ShapeInitHelper? = null
    /**
     * Built through the getter because the super constructor may call the overrides below before
     * this class's fields are set.
     */
    private val shapeHelper: ShapeInitHelper
        get() {
            // Returns the cached helper if there is one. Otherwise it builds one and stores it, so
            // every later call shares the same helper and ShapeBuilder.
            return _shapeHelper ?: ShapeInitHelper(this).apply {
                _shapeHelper = this
            }
        }

    init {
        // Runs after the super constructor, so a helper created during that constructor is reused
        // here and receives the XML attributes.
        shapeHelper.initAttrs(attrs)
    }

    public override fun onDraw(canvas: Canvas) {
        // The shape is drawn before super.onDraw so that the text and cursor paint over it.
        shapeHelper.onDraw(canvas)
        super.onDraw(canvas)
    }

    public override fun verifyDrawable(who: Drawable): Boolean {
        // Accepting the helper's drawable here lets that drawable's invalidation requests redraw
        // this view.
        return shapeHelper.verifyDrawable(who, super.verifyDrawable(who))
    }

    public override fun getSuggestedMinimumHeight(): Int {
        // Takes the larger of the edit text's own minimum and the drawable's minimum; for example,
        // 48 and 0 give 48.
        return shapeHelper.getSuggestedMinimumHeight(super.getSuggestedMinimumHeight())
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return shapeHelper.getSuggestedMinimumWidth(super.getSuggestedMinimumWidth())
    }

    override fun buildShape(): ShapeBuilder {
        return shapeHelper.builder
    }
}
