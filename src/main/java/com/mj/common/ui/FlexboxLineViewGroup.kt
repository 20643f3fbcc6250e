/*
 * Lays out a single row of bordered tag labels in a LinearLayout, ending with a "..." label once
 * the next tag would not fit in the measured width. setData stores the styling and the list. It
 * then builds the children at once if the view has a width, or otherwise posts the build to run
 * after layout. setView clears the old children and, for each tag, subtracts an estimated width
 * from the space left after reserving room for the ellipsis. That estimate is the text width plus
 * margins and padding on both sides.
 */
package com.mj.common.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import com.jalnedor.widget.shape.ShapeTextView
import com.mj.common.utils.getDp
import com.mj.common.utils.getDpF
import com.mj.common.utils.getToColorInt
import com.mj.common.utils.setTextSizePx

class FlexboxLineViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val data = ArrayList<String>()
    /**
     * Used only to measure text, so its size is set in setData to match the labels.
     */
    private val textPaint = TextPaint()
    private var leftRightMargin = getDp(4F)
    private var topBottomMargin = getDp(0F)
    private var leftRightPadding = getDp(4F)
    private var topBottomPadding = getDp(1F)
    private var cornersRadius = getDp(2F)
    private var strokeWidth = getDp(1F)
    private var strokeColor = getToColorInt(R.color.color_979797)
    private var textSize = getDpF(14F)
    fun setData(
        mList: List<String> = ArrayList(),
        leftRightMargin: Int = getDp(4F),
        topBottomMargin: Int = getDp(0F),
        leftRightPadding: Int = getDp(4F),
        topBottomPadding: Int = getDp(1F),
        cornersRadius: Int = getDp(2F),
        strokeWidth: Int = getDp(1F),
        strokeColor: Int = getToColorInt(R.color.color_979797),
        textSize: Float = getDpF(14F)
    ) {
        this.leftRightMargin = leftRightMargin
        this.topBottomMargin = topBottomMargin
        this.leftRightPadding = leftRightPadding
        this.topBottomPadding = topBottomPadding
        this.cornersRadius = cornersRadius
        this.strokeWidth = strokeWidth
        this.strokeColor = strokeColor
        this.textSize = textSize

        textPaint.textSize = textSize
        data.clear()
        data.addAll(mList)
        // measuredWidth is 0 before the first layout pass, so the build is posted to run after it.
        if (measuredWidth > 0) {
            setView()
        } else {
            post {
                setView()
            }
        }
    }

    private fun setView() {
        // If the posted run still sees no width, no children are built.
        if (measuredWidth <= 0) {
            return
        }
        if (childCount > 0) {
            removeAllViews()
        }
        val maxWidth = measuredWidth
        // Keep room for a trailing "..." when the tags do not all fit
        var widthCount = maxWidth - textPaint.measureText("...")
        for ((index, s) in data.withIndex()) {
            // Example: width 300, with "..." measuring 12, leaves 288. A tag measuring 50 with
            // margin 4 and padding 4 costs 50 + 8 + 8 = 66, leaving 222.
            widthCount -= (textPaint.measureText(s) + leftRightMargin * 2 + leftRightPadding * 2)
            if (widthCount < 0) {
                // Plain params without margins, so the ellipsis sits right after the last tag's
                // right margin.
                val params = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                val tv = TextView(context).also {
                    it.text = "..."
                    // The float size is truncated to whole pixels here and for the tags.
                    it.setTextSizePx(textSize.toInt())
                }
                addView(tv, params)
                // No tags are added after the ellipsis, even shorter ones that would still fit.
                break
            } else {
                val view = ShapeTextView(context).also {
                    it.text = s
                    it.setTextSizePx(textSize.toInt())
                    it.setPadding(
                        leftRightPadding, topBottomPadding,
                        leftRightPadding, topBottomPadding
                    )
                    with(it.buildShape()) {
                        this.setShape(GradientDrawable.RECTANGLE)
                        this.setCornersRadius(cornersRadius)
                        this.setStroke(strokeWidth, strokeColor)
                    }
                }
                val params = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                // Only the first tag has no left margin, so the row starts flush with the view's
                // edge.
                val leftMargin = {
                    if (index == 0) {
                        0
                    } else {
                        leftRightMargin
                    }
                }.invoke()
                params.setMargins(leftMargin, topBottomMargin, leftRightMargin, topBottomMargin)
                addView(view, params)

            }

        }


    }
}
