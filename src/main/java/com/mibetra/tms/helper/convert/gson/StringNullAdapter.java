/*
 * Gson adapter for String fields. read returns "" for a JSON null, and otherwise the token's
 * string value, which Gson also gives for a number token. write passes the value through
 * unchanged, so a null string is written as JSON null.
 */
package com.mibetra.tms.helper.convert.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * 读取时把JSON的null转为""
 */
public class StringNullAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // The null token has to be consumed before returning, or the reader would be left on
            // it.
            reader.nextNull();
            return "";
        }
        return reader.nextString();
    }

    @Override
    public void write(JsonWriter writer, String value) throws IOException {
        writer.value(value);
    }
}
