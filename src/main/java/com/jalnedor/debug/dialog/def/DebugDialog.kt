/*
 * Builds a debug menu from DebugUtils.listeners, split into two recycler views. Entries with a
 * non-null action become buttons in rvButtonList, and entries with a null action become plain text
 * tips in rvTipList. Clicking a button runs its action with the host activity and then dismisses
 * the dialog. Both lists keep the order of DebugUtils.listeners.
 */
package com.jalnedor.debug.dialog.def

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.debug.dialog.BaseDebugDialog
import com.jalnedor.debug.dialog.DebugUtils
import com.jalnedor.debug.dialog.databinding.DebugDialogBinding
import com.jalnedor.widget.shape.ShapeTextView
import java.util.AbstractMap

class DebugDialog(activity: Activity) : BaseDebugDialog<DebugDialogBinding>(activity) {

    override fun convertView(binding: DebugDialogBinding) {
        // When debugging is off no adapter is attached, so both lists stay empty.
        if (!DebugUtils.isDebug) return
        // Created with null data; the rows are supplied by setNewData after construction.
        object : BaseQuickAdapter<AbstractMap.SimpleEntry<String, ((Activity) -> Unit)?>, BaseViewHolder>(null) {

            override fun convert(holder: BaseViewHolder, item: AbstractMap.SimpleEntry<String, ((Activity) -> Unit)?>) {
                (holder.itemView as Button).apply {
                    text = item.key
                    setOnClickListener {
                        item.value?.let {
                            it.invoke(activity)
                            // Runs only after the action returns, so the action still sees this
                            // dialog showing.
                            dismiss()
                        }
                    }
                }
            }

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return BaseViewHolder(AppCompatButton(parent.context).apply {
                    textSize = 18f
                    isAllCaps = false
                    setTextColor(0xFF333333.toInt())
                })
            }
        }.apply {
            // Only entries with an action reach this adapter, so each button has something to run.
            setNewData(DebugUtils.listeners.filter { it.value != null })
            binding.rvButtonList.adapter = this
        }
        // Entries without an action are shown as plain tips
        object : BaseQuickAdapter<String, BaseViewHolder>(null) {

            override fun convert(holder: BaseViewHolder, item: String) {
                (holder.itemView as TextView).apply {
                    text = item
                }
            }

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                return BaseViewHolder(ShapeTextView(parent.context).apply {
                    textSize = 15f
                    setPadding(20, 10, 20, 10)
                    // Params come from the tip list's own layout manager so the 10-pixel margins
                    // are honoured.
                    layoutParams = binding.rvTipList.layoutManager?.generateDefaultLayoutParams()?.apply {
                        setMargins(10, 10, 10, 10)
                    }
                    setBackgroundColor(0xFFF0F0F0.toInt())
                    setTextColor(0xFF666666.toInt())
                })
            }
        }.apply {
            // Keys only; the null values carry nothing to show.
            setNewData(DebugUtils.listeners.filter { it.value == null }.map { it.key })
            binding.rvTipList.adapter = this
        }
    }
}
