/*
 * Maps each item type to a ViewBinding class instead of a layout id. Subclasses register one class
 * per type with addItemType, and onCreateDefViewHolder inflates the registered class by reflection
 * and wraps it in MultiViewBindingViewHolder.
 */
package com.jalnedor.widget.crvadapter.viewbinding

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多类型 Adapter，每种 itemType 对应一个 ViewBinding 类
 *
 * see [com.chad.library.adapter.base.BaseMultiItemQuickAdapter]
 */
abstract class ViewBindingMultiItemQuickAdapter<T : MultiItemEntity> :
    BaseMultiItemQuickAdapter<T, MultiViewBindingViewHolder>(null) {

    /**
     * Keyed by item type. Registering the same type again replaces the earlier class.
     */
    private val bindingClasses = SparseArray<Class<out ViewBinding>>()

    protected fun addItemType(type: Int, bindingClass: Class<out ViewBinding>) {
        bindingClasses.put(type, bindingClass)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MultiViewBindingViewHolder {
        // Any view type not registered through addItemType fails here instead of falling back to a
        // layout.
        val bindingClass = bindingClasses[viewType]
            ?: throw IllegalArgumentException("itemType $viewType 没有调用 addItemType 注册")
        // parent is passed so layout params are generated. attachToParent is false because
        // RecyclerView adds the item view itself.
        val binding = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as ViewBinding
        return MultiViewBindingViewHolder(binding)
    }
}
