/*
 * Reads Double values leniently: JSON null, an empty string or the text null give null, numeric
 * strings are parsed, and objects or arrays throw with the reader path.
 */
package com.jalnedor.service.json.typeAdapter

import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DefDoubleTypeAdapter : TypeAdapter<Double>() {

    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader?): Double? {
        val json = Streams.parse(inReader)
        return when {
            json is JsonNull -> null
            json is JsonPrimitive -> tryThrow(inReader, json, "Double") {
                if (json.isString) {
                    val jsonStr = json.asString
                    if (jsonStr.isEmpty() || jsonStr == "null") null else jsonStr.toDouble()
                } else {
                    json.asDouble
                }
            }
            else -> throwE(inReader, json, "Double")
        }
    }

}
