/*
 * Builds a dialog that lists the entries of DebugUtils.listeners as tappable text chips, laid out
 * in wrapping rows by a flexbox layout manager. Each chip shows an entry's key, and tapping one
 * whose value is non-null invokes it with the activity and dismisses the dialog. When
 * DebugUtils.isDebug is false, onCreated returns before any content is set.
 */
package com.jalnedor.debug.dialog

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class DebugDialog(activity: Activity) : BaseDebugDialog<ViewBinding>(activity) {

    override fun onCreated() {
        if (!DebugUtils.isDebug) return
        val linearLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xffffffff.toInt())
        }
        val recyclerView = RecyclerView(activity).apply {
            setPadding(10, 20, 10, 20)
            layoutManager = FlexboxLayoutManager(activity, FlexDirection.ROW)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): RecyclerView.ViewHolder {
                    return AppCompatTextView(parent.context).apply {
                        textSize = 20F
                        setPadding(20, 20, 20, 20)
                        // layoutManager here is the RecyclerView's flexbox manager, whose default
                        // params carry the margins; if it were null, the params would be null.
                        layoutParams = layoutManager?.generateDefaultLayoutParams()?.also {
                            it.setMargins(10, 10, 10, 10)
                        }
                        setBackgroundColor(0xffeeeeee.toInt())
                        setTextColor(0xff333333.toInt())
                    }.let { view ->
                        object : RecyclerView.ViewHolder(view) {}
                    }
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).apply {
                        text = DebugUtils.listeners[position].key
                        setOnClickListener {
                            // Entries with a null value only show their key, so a tap on them does
                            // nothing and leaves the dialog open.
                            DebugUtils.listeners[position].value?.let { listener ->
                                listener.invoke(activity)
                                dismiss()
                            }
                        }
                    }
                }

                override fun getItemCount(): Int = DebugUtils.listeners.size
            }
        }
        // The list takes the full width and half the display height, e.g. 960 px on a 1920 px
        // screen.
        linearLayout.addView(
            recyclerView,
            LinearLayout.LayoutParams.MATCH_PARENT,
            activity.resources.displayMetrics.heightPixels / 2
        )
        setContentView(linearLayout)
    }
}
