/*
 * Stacks an invisible text view and a visible centered one in a FrameLayout. The invisible view
 * still takes layout space, so it fixes the tab's size while the visible one changes its text
 * size. msg reads the visible text, with the hidden text passed to emptyThen.
 */
package com.mj.common.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.mj.common.utils.emptyThen

class FixedWidthTextTabView(context: Context) : FrameLayout(context) {
    val boundSizeTextView =
        TextView(context).apply {
            visibility = View.INVISIBLE
        }

    val dynamicSizeTextView =
        ScaleTexViewTabView(context).apply {
            gravity = Gravity.CENTER
        }

    init {
        addView(boundSizeTextView)
        addView(dynamicSizeTextView)
    }


    val msg: String
        get() = dynamicSizeTextView.text.toString().emptyThen(boundSizeTextView.text.toString())

}
