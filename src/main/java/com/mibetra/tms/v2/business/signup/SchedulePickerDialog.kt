/*
 * Lists the given sailings in a dialog under a title, with a close button. Tapping a row passes
 * the matching list entry to the callback and then closes the dialog.
 */
package com.mibetra.tms.v2.business.signup

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mj.tms.base.arch.dialog.ArchDialog
import com.mibetra.tms.databinding.DialogSchedulePickerBinding
import com.mibetra.tms.v2.business.signup.adapter.SchedulePickerAdapter
import com.mibetra.tms.v2.business.signup.data.ISailings

class SchedulePickerDialog(
    activity: ComponentActivity,
    private val title: String,
    private val list: List<ISailings>,
    private val onItemSelectedListener: (ISailings) -> Unit
) : ArchDialog<DialogSchedulePickerBinding>(activity) {

    override fun convertView(binding: DialogSchedulePickerBinding) {
        binding.tvSailingsPickerTitle.text = title
        binding.ivCloseBtn.setOnClickListener {
            dismiss()
        }

        val adapter = SchedulePickerAdapter()
        // The position indexes the constructor's list directly, which matches the rows because the
        // adapter receives that same list below.
        adapter.setOnItemClickListener { _, _, position ->
            onItemSelectedListener(list[position])
            dismiss()
        }

        binding.rvSailingsList.layoutManager = LinearLayoutManager(activity)
        binding.rvSailingsList.adapter = adapter
        adapter.setNewData(list)
    }

}
