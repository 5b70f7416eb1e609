/*
 * Gson adapter that reads a Long from a number, a numeric string or a boolean, with 0 as the
 * fallback value.
 */
package com.ixrorel.basic.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongTypeAdapter : TypeAdapter<Long>() {

    override fun write(out: JsonWriter?, value: Long?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value)
        }
    }

    override fun read(input: JsonReader): Long {
        return when (input.peek()) {
            JsonToken.NUMBER -> {
                input.nextLong()
            }
            JsonToken.STRING -> {
                // "42" gives 42, while "" or "4.2" give 0.
                input.nextString().toLongOrNull() ?: 0
            }
            JsonToken.BOOLEAN -> {
                if (input.nextBoolean()) {
                    1
                } else {
                    0
                }
            }
            else -> {
                // JSON null has no separate branch, so it lands here: it is consumed and read as
                // 0, the same as arrays and objects.
                input.skipValue()
                0
            }
        }

    }

}
