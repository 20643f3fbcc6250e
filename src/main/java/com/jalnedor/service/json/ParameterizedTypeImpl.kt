/*
 * Describes List<clazz> with no owner type, which lets Gson's fromJson build a list whose elements
 * are deserialized as clazz.
 */
package com.jalnedor.service.json

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParameterizedTypeImpl(private val clazz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf<Type>(clazz)
    }

    override fun getRawType(): Type {
        return List::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
