/*
 * Reads Long values from numbers and numeric strings: null, empty and null-text strings give null,
 * and any fractional value throws with the reader path.
 */
package com.jalnedor.service.json.typeAdapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DefLongTypeAdapter : TypeAdapter<Long>() {

    override fun write(out: JsonWriter, value: Long?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader?): Long? {
        val json = Streams.parse(inReader)
        return when {
            json is JsonNull -> null
            json is JsonPrimitive -> {
                // Whole numbers are read as Long directly; others are parsed as Double, so 5, 5.0
                // and "5.0" are all accepted. The return inside the lambda exits read, because
                // tryThrow is inline.
                var result: Double = tryThrow(inReader, json, "long") {
                    if (json.isString) {
                        val jsonStr = json.asString ?: return null
                        if (jsonStr == "" || jsonStr == "NULL" || jsonStr == "Null" || jsonStr == "null") return null
                        // Parsing as Long first keeps digits that a Double would lose, so
                        // 9007199254740993 stays exact.
                        jsonStr.toLongOrNull()?.let { return it }
                        jsonStr.toDouble()
                    } else {
                        // For a JSON number, asString gives its literal text, so an integer
                        // literal takes the same exact path as a numeric string.
                        json.asString.toLongOrNull()?.let { return it }
                        json.asDouble
                    }
                }
                // Only fractional values are rejected here: 2.5 throws, while 1e3, which is read
                // as a Double, becomes 1000.
                if (result % 1 != 0.0) {
                    throwE(inReader, json, "long")
                }
                result.toLong()
            }
            else -> throwE(inReader, json, "long")
        }
    }

}
