/*
 * Computes how far a NestedScrollView or HorizontalScrollView can scroll: the first child's size
 * plus its margins, minus the view's padded inner size, floored at 0, or 0 when there is no child.
 */
package com.mj.common.utils

import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.widget.NestedScrollView
import kotlin.math.max

// 获取 最大可滚动的距离
fun NestedScrollView.getMaxScrollRange(): Int {
    val childAt = getChildOrNull(0) ?: return 0
    val lp = childAt.layoutParams
    val marginTop = (lp as ViewGroup.MarginLayoutParams).topMargin
    val marginBottom: Int = lp.bottomMargin
    // For example, a child 1500 tall with 10+10 margins in an 800 view padded 20+20 gives 1520 -
    // 760 = 760.
    return max(0, childAt.height + marginTop + marginBottom - (height - paddingTop - paddingBottom))
}

fun HorizontalScrollView.getMaxScrollRange(): Int {
    val childAt = getChildOrNull(0) ?: return 0
    val lp = childAt.layoutParams
    val marginLeft: Int = (lp as ViewGroup.MarginLayoutParams).leftMargin
    val marginRight: Int = lp.rightMargin
    return max(0, childAt.width + marginLeft + marginRight - (width - paddingLeft - paddingRight))
}
