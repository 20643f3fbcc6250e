/*
 * Keeps one shared, newest-first history of created activities and the fragment class names seen
 * in each, and shows it as scrollable text in a dialog. The host must call onActivityCreated for
 * every activity. That call either reuses the head entry or pushes a new one, then refills its
 * fragment names. historyString and simpleHistoryString render that list, and getLayoutView reads
 * the full string once, when the view is built.
 */
package com.jalnedor.debug.dialog.def

import android.app.Activity
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.jalnedor.debug.dialog.BaseDebugDialog
import java.util.LinkedList
import kotlin.math.min

class ActivityHistoryDialog(activity: Activity) : BaseDebugDialog<ViewBinding>(activity) {

    companion object {
        /**
         * Shared by every dialog instance; index 0 is always the most recently created activity.
         */
        private val historyList = LinkedList<HistoryData>()

        fun onActivityCreated(activity: Activity) {
            val activityName = activity.javaClass.simpleName
            val firstHistory = historyList.getOrNull(0)
            // The same class created twice in a row (for example, A recreated after rotation)
            // reuses the head entry instead of adding a second "A".
            if (firstHistory?.activityName != activityName) {
                historyList.addFirst(HistoryData(activityName))
            }
            val fragments = historyList[0].fragments
            // The reused entry's old names are dropped and rebuilt from the fragment manager's
            // current list.
            fragments.clear()
            if (activity is AppCompatActivity) {
                fragments.addAll(
                    activity.supportFragmentManager.fragments.map { it.javaClass.simpleName },
                )
                // Most recently attached fragment goes to the front
                activity.supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
                    val name = fragment.javaClass.simpleName
                    // Removing first keeps each name at most once; a re-attached fragment just
                    // moves to the front.
                    fragments.remove(name)
                    fragments.addFirst(name)
                }
            }
        }

        val historyString: String
            get() = historyString(historyList)

        val simpleHistoryString: String
            get() = historyString(historyList.subList(0, min(historyList.size, 10)).toList())

        private fun historyString(list: List<HistoryData>): String {
            val sb = StringBuilder()
            list.forEach {
                if (sb.isNotEmpty()) sb.append("\n\n")
                sb.append(it.activityName)
                // joinTo appends the prefix even for an empty list, so an activity without
                // fragments still ends with an indented empty line.
                it.fragments.joinTo(sb, prefix = "\n    ", separator = "\n    ")
            }
            return sb.toString()
        }
    }

    override fun getLayoutView(rootLayout: FrameLayout): View {
        return AppCompatTextView(activity).apply {
            text = historyString
            textSize = 15f
            setPadding(20, 5, 20, 5)
            setBackgroundColor(0xFFEEEEEE.toInt())
            setTextColor(0xFF333333.toInt())
            movementMethod = ScrollingMovementMethod.getInstance()
            // Half the screen height.
            val height = activity.resources.displayMetrics.heightPixels / 2
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height).apply {
                gravity = Gravity.CENTER
            }
        }
    }

    /**
     * Unused here; the whole view is built in getLayoutView.
     */
    override fun convertView(binding: ViewBinding) = Unit
}
