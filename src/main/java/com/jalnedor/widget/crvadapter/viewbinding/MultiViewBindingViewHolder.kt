/*
 * Holds an optional ViewBinding. The binding constructor uses the binding's root as the item view,
 * while the View constructor leaves the binding null, so forceBinding then throws with the item
 * type in its message.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 多类型列表的 ViewHolder，持有该行类型的 ViewBinding
 */
class MultiViewBindingViewHolder(view: View) : BaseViewHolder(view) {

    private var binding: ViewBinding? = null

    constructor(binding: ViewBinding) : this(binding.root) {
        this.binding = binding
    }

    /**
     * 取出该行的 ViewBinding，由调用方按 itemType 转成对应的类型
     */
    fun forceBinding(itemType: Int): ViewBinding {
        return binding ?: throw IllegalStateException("itemType $itemType 的行没有 ViewBinding")
    }
}
