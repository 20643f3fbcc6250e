/*
 * Reads Int values by going through Double, so 5, 5.0 and "5" all give 5, while fractional or
 * out-of-range values throw with the reader path.
 */
package com.jalnedor.service.json.typeAdapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DefIntegerTypeAdapter : TypeAdapter<Int>() {

    override fun write(out: JsonWriter, value: Int?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader?): Int? {
        val json = Streams.parse(inReader)
        return when {
            json is JsonNull -> null
            json is JsonPrimitive -> {
                var result: Double = tryThrow(inReader, json, "int") {
                    if (json.isString) {
                        val jsonStr = json.asString ?: return null
                        // Only these four spellings count as null; the return leaves read directly
                        // because tryThrow is inline.
                        if (jsonStr == "" || jsonStr == "NULL" || jsonStr == "Null" || jsonStr == "null") return null
                        jsonStr.toDouble()
                    } else {
                        json.asDouble
                    }
                }
                // For example, 2.5 fails the whole-number check and 3e9 exceeds Int.MAX_VALUE, so
                // both throw, while 7.0 passes and becomes 7.
                if (result % 1 != 0.0 || result < Int.MIN_VALUE || result > Int.MAX_VALUE) {
                    throwE(inReader, json, "int")
                }
                result.toInt()
            }
            else -> throwE(inReader, json, "int")
        }
    }
}
