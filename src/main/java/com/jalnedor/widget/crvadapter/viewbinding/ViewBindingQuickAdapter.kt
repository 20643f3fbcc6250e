/*
 * Adapter base that builds every row from a view binding instead of a layout id.
 * onCreateDefViewHolder wraps the inflated binding in a ViewBindingViewHolder, and convert passes
 * that holder's binding to convertVB.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalnedor.widget.binding.ViewBindingHelper

/**
 * Adapter
 *
 * see [com.chad.library.adapter.base.BaseQuickAdapter]
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class ViewBindingQuickAdapter<VB, T> : BaseQuickAdapter<T, ViewBindingViewHolder<VB>>(0)
        where VB : ViewBinding {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        // ViewBindingHelper gets the binding from this adapter. attachToParent is false because
        // RecyclerView attaches the row itself.
        return ViewBindingViewHolder(
            ViewBindingHelper.getViewBindingInstance(this, LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun convert(holder: ViewBindingViewHolder<VB>, item: T) {
        convertVB(holder, holder.viewBinding, item)
    }

    /**
     * The default does nothing, so subclasses override it only when they bind item data.
     */
    @Suppress("UNUSED_PARAMETER")
    protected open fun convertVB(holder: ViewBindingViewHolder<VB>, vb: VB, item: T) {
    }
}
