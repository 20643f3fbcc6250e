/*
 * Creates a custom tab view, then initializes it for its position.
 */
package com.mj.common.ui

import android.content.Context
import android.view.View

interface CustomTabViewConfig<out T : View> {

    fun getCustomView(context: Context): T?

    fun onTabInit(tabView: @UnsafeVariance T, position: Int)

}
