/*
 * Shared failure helpers for the adapters; both raise a RuntimeException naming the reader path,
 * the offending value and the target type.
 */
@file:JvmName("TypeExtKt")

package com.jalnedor.service.json.typeAdapter

import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader

/**
 * The T return type only lets it end a when branch, because it always throws.
 */
fun <T> TypeAdapter<T>.throwE(inReader: JsonReader?, json: JsonElement?, typeName: String): T {
    throw RuntimeException("key：${inReader?.path}，value：${json}，无法转换为${typeName}")
}

inline fun <T> TypeAdapter<*>.tryThrow(
    inReader: JsonReader?, json: JsonElement?, typeName: String, call: () -> T
): T {
    try {
        return call()
    } catch (e: Exception) {
        // Prints the stack trace, then rethrows with the original exception kept as the cause.
        e.printStackTrace()
        throw RuntimeException("key：${inReader?.path}，value：${json}，无法转换为${typeName}", e)
    }
}
