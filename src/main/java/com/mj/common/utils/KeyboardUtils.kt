/*
 * Shows and hides the soft keyboard through InputMethodManager, and reports keyboard visibility by
 * watching global layout on a view. The layout listener is saved in the view's tag, so calling
 * setOnKeyboardChangedListener again on the same view replaces the old listener instead of adding
 * a second one. Each layout pass measures the visible window frame against the screen height and
 * calls back only when the shown state changes.
 */
package com.mj.common.utils

import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    /**
     * 隐藏键盘
     *
     * @param view 任意view
     */
    fun hideKeyboard(view: View) {
        // Focus is cleared first so no view keeps input focus after the keyboard is hidden.
        view.clearFocus()
        val inputMethodManager = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 显示键盘
     *
     * @param view 输入框
     */
    fun showKeyboard(view: EditText) {
        // Focusability is forced on because showSoftInput only works for the focused view, and
        // requestFocus fails on a view that is not focusable.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val inputMethodManager = view.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 添加键盘变化监听
     *
     * @param view           添加监听的根View
     * @param onShowListener 监听器
     */
    fun setOnKeyboardChangedListener(view: View, onShowListener: (Boolean) -> Unit) {
        // The listener keeps this state between layouts: the last reported state (null until the
        // first layout) and one reused Rect.
        val cacheData = object {
            var mShowInput: Boolean? = null
            var mRect: Rect = Rect()
        }

        val decorViewHeight = view.resources.displayMetrics.heightPixels

        (view.getTag(R.id.tag_keyboard_tree_listener) as? ViewTreeObserver.OnGlobalLayoutListener)?.let {
            // Removes the listener left by an earlier call on this view.
            view.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }

        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Measuring is posted to run after the current layout pass.
            view.post {
                view.rootView.getWindowVisibleDisplayFrame(cacheData.mRect)
               // 可见区域底部距屏幕底部超过屏幕高度的1/5时认为键盘已弹出
               var showInput = decorViewHeight - cacheData.mRect.bottom > decorViewHeight / 5
               // The null check makes the first result always reach the callback. Example: height
               // 2000 and bottom 1200 gives 800 > 400, so shown; bottom 1900 gives 100, so hidden.
               if (cacheData.mShowInput == null || cacheData.mShowInput != showInput){
                   cacheData.mShowInput = showInput
                   onShowListener.invoke(cacheData.mShowInput!!)
               }
            }
        }

        // The tag lets the next call find and remove this listener.
        view.setTag(R.id.tag_keyboard_tree_listener, listener)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

}
