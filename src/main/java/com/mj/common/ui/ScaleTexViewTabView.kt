/*
 * Text view whose layout requests can be switched off; while skipRequestLayout is true,
 * requestLayout never reaches the parent class.
 */
package com.mj.common.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

class ScaleTexViewTabView:AppCompatTextView {
    constructor(context: Context):super(context)

    /**
     * 为true时跳过requestLayout，避免不必要的布局请求
     */
    var skipRequestLayout:Boolean = false

    override fun requestLayout() {
        if (!skipRequestLayout) super.requestLayout()
    }
}
