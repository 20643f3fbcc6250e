/*
 * Holder that keeps a row's view binding, uses the binding root as its item view, and works out
 * positions from RecyclerView values.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * [BaseViewHolder]
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
open class ViewBindingViewHolder<T : ViewBinding>(val viewBinding: T) : BaseViewHolder(viewBinding.root) {

    /**
     * When layoutPosition is negative, as before layout, the binding adapter position is used
     * instead.
     */
    val adapterLayoutPosition: Int get() = if (layoutPosition < 0) bindingAdapterPosition else layoutPosition

    @JvmOverloads
    fun getListPosition(adapter: RecyclerView.Adapter<*>? = bindingAdapter): Int {
        // Any other adapter, or null, gives -1.
        return if (adapter is BaseQuickAdapter<*, *>) {
            // Header rows come before list items. For example, position 3 with 1 header gives list
            // index 2.
            adapterLayoutPosition - adapter.headerLayoutCount
        } else -1
    }

    /**
     * itemView context
     */
    val context: Context get() = itemView.context
}
