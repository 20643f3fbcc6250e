/*
 * Inflates a dialog's content through a ViewBinding typed by the subclass's generic argument
 * instead of a layout id. getLayoutView creates the binding against the root layout without
 * attaching it, stores it, passes it to the typed convertView, then returns its root view.
 */
package com.jalnedor.app.basedialog

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

import com.jalnedor.widget.binding.ViewBindingHelper

abstract class BaseViewBindingDialog<T : ViewBinding> : BaseDialog {

    lateinit var binding: T
        private set

    constructor(activity: ComponentActivity, themeResId: Int = R.style.CustomDialog) : super(activity, themeResId)

    final override fun getLayoutId(): Int = 0

    override fun getLayoutView(rootLayout: FrameLayout): View {
        @Suppress("UNCHECKED_CAST")
        binding = ViewBindingHelper.getViewBindingInstance<T>(
            this,
            LayoutInflater.from(activity),
            rootLayout,
            false
        )!! as T
        convertView(binding)
        return binding.root
    }

    abstract fun convertView(binding: T)

    /**
     * Left empty and final, since subclasses receive the typed binding through the abstract
     * overload instead.
     */
    final override fun convertView(view: View) {

    }
}
