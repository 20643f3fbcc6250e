/*
 * Records the simple class name of each created activity, newest first, with the fragments
 * attached to it, and shows that record as text. onActivityCreated alone writes the shared
 * companion list: it reuses the head entry or pushes a new one, then hooks the fragment manager.
 * The string properties format the list, and onCreated shows the full text in a scrollable view
 * half the screen tall.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import java.util.LinkedList
import kotlin.math.min

/**
 * Shows the recently created activities, newest first, with their fragments.
 */
class ActivityHistoryDialog(activity: Activity) : BaseDebugDialog<ViewBinding>(activity) {

    companion object {
        private val historyList = LinkedList<HistoryData>()

        /**
         * A new entry is added only when the name differs from the head, so a recreated activity
         * reuses and clears the head entry, while A, B, A gives three entries.
         */
        fun onActivityCreated(activity: Activity) {
            val activityClass = activity.javaClass
            val lastHistoryData = historyList.getOrNull(0)
            val activityName = activityClass.simpleName
            if (lastHistoryData?.activityName != activityName) {
                historyList.addFirst(HistoryData(activityName))
            }
            val lastFragments = historyList[0].fragments
            lastFragments.clear()
            if (activity is AppCompatActivity) {
                activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }.let { lastFragments.addAll(it) }
                // The listener keeps a reference to this entry's list and moves each attached
                // fragment's name to the front without duplicating it.
                activity.supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
                    val fragmentName = fragment.javaClass.simpleName
                    lastFragments.remove(fragmentName)
                    lastFragments.addFirst(fragmentName)
                }
            }
        }

        val simpleHistoryString: String
            get() {
                // Takes at most the ten newest entries, and toList copies the sublist view before
                // formatting.
                val list = historyList.subList(0, min(historyList.size, 10))
                return historyString(list.toList())
            }

        val historyString: String
            get() = historyString(historyList)

        /**
         * Entries are separated by a blank line and fragments are indented four spaces on the
         * following lines, e.g. "Main\n    Home\n\nSplash"; an empty list gives an empty string.
         */
        private fun historyString(list: List<HistoryData>): String {
            val stringBuilder = StringBuilder()
            list.forEach {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append("\n\n")
                }
                stringBuilder.append(it.activityName)
                if (it.fragments.isNotEmpty()) {
                    it.fragments.joinTo(stringBuilder, prefix = "\n    ", separator = "\n    ")
                }
            }
            return stringBuilder.toString()
        }
    }

    override fun onCreated() {
        val textView = AppCompatTextView(activity).apply {
            text = historyString
            textSize = 15F
            setPadding(20, 5, 20, 5)
            setBackgroundColor(0xffeeeeee.toInt())
            setTextColor(0xff333333.toInt())
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            activity.resources.displayMetrics.heightPixels / 2
        )
        setContentView(textView, layoutParams)
    }
}
