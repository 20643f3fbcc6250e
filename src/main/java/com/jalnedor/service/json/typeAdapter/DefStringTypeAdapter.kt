/*
 * Reads String values leniently: numbers and booleans become their text, objects and arrays become
 * their raw JSON, and null follows Json.stringNotNull.
 */
package com.jalnedor.service.json.typeAdapter

import com.jalnedor.service.json.Json
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class DefStringTypeAdapter : TypeAdapter<String>() {

    override fun write(out: JsonWriter, value: String?) {
        out.value(value)
    }

    override fun read(inReader: JsonReader?): String? {
        val json = Streams.parse(inReader)
        return when {
            // The flag is read on each call, so changing it affects later reads at once.
            json is JsonNull -> if (Json.stringNotNull) "" else null
            json is JsonPrimitive -> json.asString
            // A value {"a":1} yields the string {"a":1} instead of failing.
            json is JsonObject || json is JsonArray -> json.toString()
            else -> throwE(inReader, json, "String")
        }
    }

}
