/*
 * Wraps an Int size in an EXACTLY MeasureSpec for fixed view sizes.
 */
package com.mj.common.ui

import android.view.View

fun Int.toExactlyMeasureSpec() = View.MeasureSpec.makeMeasureSpec(this, View.MeasureSpec.EXACTLY)
