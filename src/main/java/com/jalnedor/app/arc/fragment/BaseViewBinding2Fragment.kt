/*
 * Merges resume/pause with hide/show into one visible/hidden pair. Resume and pause count only
 * while the fragment is not hidden, and onHiddenChanged covers show and hide inside the container.
 * isFirstVisible is cleared after the first onVisible call, so isFirst is true once per fragment
 * instance.
 */
package com.jalnedor.app.arc.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Fragment 基类：视图创建后 initViewModel；可见时 onVisible（首次可见 isFirst 为 true），不可见时 onHidden
 */
abstract class BaseViewBinding2Fragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {

    private var isFirstVisible = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible()
    }

    override fun onPause() {
        super.onPause()
        // A hidden fragment already received onHidden when it was hidden, so pausing it does not
        // report again.
        if (!isHidden) onHidden()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) onHidden() else dispatchVisible()
    }

    private fun dispatchVisible() {
        onVisible(isFirstVisible)
        isFirstVisible = false
    }

    abstract fun initViewModel()

    abstract fun onVisible(isFirst: Boolean)

    abstract fun onHidden()
}
