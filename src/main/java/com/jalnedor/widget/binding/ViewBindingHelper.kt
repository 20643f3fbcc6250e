/*
 * Creates a ViewBinding by reflection from a ViewBinding class found among a class's generic
 * superclass arguments.
 */
package com.jalnedor.widget.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object ViewBindingHelper {

    /**
     * 沿 owner 的父类链找到泛型参数中的 ViewBinding 类，调用它的静态 inflate(LayoutInflater, ViewGroup, boolean)
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getViewBindingInstance(
        owner: Any,
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): VB {
        val bindingClass = findViewBindingClass(owner.javaClass)
            ?: throw IllegalArgumentException("${owner.javaClass.name} 的泛型参数中没有 ViewBinding")
        // View binding classes expose a static inflate(LayoutInflater, ViewGroup, boolean), so
        // getMethod looks up exactly that signature.
        val inflate = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // The receiver is null because inflate is static.
        return inflate.invoke(null, inflater, parent, attachToParent) as VB
    }

    private fun findViewBindingClass(ownerClass: Class<*>): Class<*>? {
        var cls: Class<*>? = ownerClass
        // Checks each level's direct superclass arguments and returns the first concrete
        // ViewBinding subclass. Example: for Home : Mid<HomeBinding>, HomeBinding is found at the
        // first level, and type variables such as VB in Mid<VB> are skipped because they are not
        // Class objects.
        while (cls != null && cls != Any::class.java) {
            val superType = cls.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach {
                    // The ViewBinding interface itself is excluded, so only generated binding
                    // classes match.
                    if (it is Class<*> && it != ViewBinding::class.java && ViewBinding::class.java.isAssignableFrom(it)) {
                        return it
                    }
                }
            }
            cls = cls.superclass
        }
        return null
    }
}
