/*
 * Variant whose content view comes from a ViewBinding created in the base constructor; subclasses
 * fill views through convert(binding) on first show.
 */
package com.jalnedor.app.basepopupwindow

import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import com.jalnedor.widget.binding.ViewBindingHelper

abstract class BaseViewBindingPopupWindow<T : ViewBinding>(activity: ComponentActivity) : BasePopupWindow(activity) {
    lateinit var binding: T
        private set

    /**
     * Unused because createRootView is overridden.
     */
    final override fun getLayoutId(): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun createRootView(): View {
        // Runs during the base constructor; lateinit has no initializer, so this assignment
        // survives.
        binding = ViewBindingHelper.getViewBindingInstance<T>(this, LayoutInflater.from(activity), null, false)!! as T
        return binding.root
    }

    final override fun convert(view: View) {
    }

    override fun onCreate() {
        super.onCreate()
        // super.onCreate() calls the empty convert(View) first.
        convert(binding)
    }

    abstract fun convert(viewBinding: T)
}
