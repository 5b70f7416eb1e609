/*
 * Gson adapter that reads loosely typed JSON into a Boolean and writes it back as a JSON boolean
 * or null.
 */
package com.ixrorel.basic.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter : TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(value)
        }
    }

    override fun read(input: JsonReader): Boolean {
        return when (input.peek()) {
            JsonToken.BOOLEAN -> {
                input.nextBoolean()
            }
            JsonToken.NUMBER -> {
                // Any nonzero number is true, for example 2 or 0.5, and only 0 gives false.
                input.nextDouble() != 0.0
            }
            JsonToken.STRING -> {
                // toBoolean accepts only "true" in any letter case, so "yes" or "1" read as false.
                input.nextString().toBoolean()
            }
            else -> {
                // Null, arrays and objects are consumed whole, which keeps the reader in step, and
                // they read as false.
                input.skipValue()
                false
            }
        }
    }
}
