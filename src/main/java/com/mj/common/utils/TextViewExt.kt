/*
 * Extension helpers that set a TextView's text, style, drawables and visibility from plain inputs,
 * each acting only on the receiver view and keeping no state of their own. The text helpers turn
 * null references and "null" strings into empty text. They can also cut long text to a character
 * budget with an ellipsis at the start, middle or end, or hide the view when a message is empty.
 */
package com.mj.common.utils

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

fun TextView.setTextColorRes(@ColorRes resId: Int) = setTextColor(ContextCompat.getColor(context, resId))

/**
 * 设置值作为文字，不能为null，如果变量为null，做个简单转换
 */
fun TextView.setTextString(obj: Any?) {
    // StringBuilder and StringBuffer are also CharSequences, so they are checked first and go in
    // as a String built by toString.
    if (obj is StringBuilder || obj is StringBuffer) {
        text = obj.toString()
    } else if (obj is CharSequence && obj != "null" && obj != "Null" && obj != "NULL") {
        text = obj
    } else if (obj == null || obj == "null" || obj == "Null" || obj == "NULL") {
        text = ""
    } else {
        text = obj.toString()
    }
}

/**
 * 将value按照px计算出文字大小
 */
var TextView.textSizePx: Int
    get() = textSize.toInt()
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, value.toFloat())

/**
 * 设置字体加粗
 * [value] - true表示加粗、false表示正常
 */
var TextView.isTextBold: Boolean
    get() = typeface?.isBold ?: false
    set(value) {
        // The new style is derived from the current typeface so its family is kept. The getter
        // reports false when no typeface is set.
        if (value) {
            setTypeface(Typeface.create(typeface, Typeface.BOLD), Typeface.BOLD)
            invalidate()
        } else {
            setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
            invalidate()
        }
    }

/**
 * 设置文字左、上、右、下的图片
 */
fun TextView.setCompoundDrawablesWIB(left: Drawable? = null, top: Drawable? = null, right: Drawable? = null, bottom: Drawable? = null) =
    this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * Resource-id overload, where 0 means no drawable on that side.
 */
fun TextView.setCompoundDrawablesWIB(@DrawableRes left: Int = 0, @DrawableRes top: Int = 0, @DrawableRes right: Int = 0, @DrawableRes bottom: Int = 0) =
    this.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * 文本省略并指定省略位置
 */
fun TextView.setTextEllipsize(st: CharSequence?, maxTextSize: Int, newEllipsize: TextUtils.TruncateAt) {
    // Null or empty text, a non-positive limit, or text already within the limit is shown
    // unchanged.
    if (st.isNullOrEmpty() || maxTextSize <= 0 || st.length <= maxTextSize) {
        text = st
        return
    }
    // Clearing ellipsize stops the view from adding its own ellipsis over the manually cut text.
    ellipsize = null
    when (newEllipsize) {
        TextUtils.TruncateAt.START -> {
            // START keeps the last maxTextSize characters, e.g. "abcdefgh" with 3 gives "…fgh".
            val stStart = st.length - maxTextSize
            val stEnd = st.length
            val str = st.subSequence(stStart, stEnd).toString()
            text = "…$str"
        }
        TextUtils.TruncateAt.MIDDLE -> {
            val headStart = 0
            // The head gets the rounded-down half of the budget. For example, "abcdefgh" with 5
            // gives headEnd 2 and tailStart 8-3=5, producing "ab…fgh".
            val headEnd = maxTextSize / 2
            val head = st.subSequence(headStart, headEnd).toString()
            val tailStart = st.length - (maxTextSize - headEnd)
            val tailEnd = st.length
            val tail = st.subSequence(tailStart, tailEnd).toString()
            text = "$head…$tail"
        }
        else -> {
            // END and every other TruncateAt value keep the first maxTextSize characters, e.g.
            // "abcdefgh" with 3 gives "abc…".
            val str = st.subSequence(0, maxTextSize).toString()
            text = "$str…"
        }
    }
}

/**
 * 设置消息，如果为空则隐藏控件
 * [msg] - 消息内容，为空则隐藏
 */
fun TextView.setTextEmptyGone(msg: String) {
    val visible: Int
    // An empty message hides the view with GONE and leaves its previous text in place.
    if (msg.isEmpty()) {
        visible = View.GONE
    } else {
        visible = View.VISIBLE
        text = msg
    }
    visibility = visible
}

/**
 * Html 文本展示
 */
fun TextView.addMustChooseSign(msg: String) {
    val html = "<font color='#ff4040'>*</font>"
    // msg is concatenated into the HTML before parsing, so any markup inside it is interpreted
    // rather than shown literally.
    val spanned: Spanned = HtmlCompat.fromHtml(html + msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
    text = spanned
}
