/*
 * Builds coloured and clickable text ranges. One method marks a range of a caller-owned builder in
 * place; the other wraps a plain string and returns a new coloured SpannableString.
 */
package com.mj.common.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

object SpannerTextUtils {

    // 给指定区域添加颜色+文字点击
    fun addClickableSpan(
        context: Context,
        ssb: SpannableStringBuilder,
        colorSpan: ForegroundColorSpan,
        startIndex: Int,
        endIndex: Int,
        onClick: (() -> Unit)
    ) {
        // 颜色
        ssb.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 可点击
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke()
            }
        }

        // Uses the same range as the colour span. Indices are start-inclusive and end-exclusive,
        // so 9 to 14 in "Agree to terms" covers "terms", and with INCLUSIVE_EXCLUSIVE, text
        // inserted at the start joins the span.
        ssb.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }


    // 只返回 添加颜色
    fun addForegroundColorSpan(msg: String, startIndex: Int, endIndex: Int, textColor: Int): SpannableString {
        val spannableString = SpannableString(msg)
        spannableString.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
