/*
 * Reads a key as text when its value is a primitive, so 5 gives "5"; otherwise it returns null.
 */
@file:JvmName("JsonKt")

package com.jalnedor.service.json

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * 获取字符串
 */
fun JsonObject?.getString(key: String): String? {
    val element = this?.get(key)
    return if (element is JsonPrimitive) element.asString else null
}
