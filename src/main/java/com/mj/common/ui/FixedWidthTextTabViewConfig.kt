/*
 * Abstract tab config that creates FixedWidthTextTabView instances and gives both of a tab's text
 * views the text for its position. The hidden view gets the selected size in bold, so the tab is
 * sized for its larger state. The visible view starts at the unselected size.
 */
package com.mj.common.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.mj.common.utils.setTextSizePx

abstract class FixedWidthTextTabViewConfig(val scale: TextScaleConfig) :
    CustomTabViewConfig<FixedWidthTextTabView> {

    abstract fun getText(position: Int): String
    abstract fun onVisibleTextViewInit(tv: TextView)

    final override fun onTabInit(tabView: FixedWidthTextTabView, position: Int) {
        val text = getText(position)
        tabView.boundSizeTextView.text = text
        tabView.boundSizeTextView.setTextSizePx(scale.onSelectTextSize)
        tabView.boundSizeTextView.typeface = Typeface.DEFAULT_BOLD
        tabView.dynamicSizeTextView.text = text
        tabView.dynamicSizeTextView.setTextSizePx(scale.onUnSelectTextSize)
        // Called last, so the subclass's styling of the visible view overrides the defaults set
        // above.
        onVisibleTextViewInit(tabView.dynamicSizeTextView)
    }

    final override fun getCustomView(context: Context) = FixedWidthTextTabView(context)
}
