/*
 * Gson adapter that reads a Float from a number, a numeric string or a boolean, returning 0.0f
 * instead of throwing when the value doesn't fit.
 */
package com.ixrorel.basic.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class FloatTypeAdapter : TypeAdapter<Float>() {

    override fun write(out: JsonWriter, value: Float?) {
        out.value(value)
    }

    override fun read(input: JsonReader): Float {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return 0.00f
        }
        return when (input.peek()) {
            JsonToken.NULL -> {
                input.nextNull()
                0.00f
            }
            JsonToken.NUMBER -> {
                // The value is read as a Double and then narrowed, so digits beyond Float
                // precision are rounded away.
                input.nextDouble().toFloat()
            }
            JsonToken.STRING -> {
                // An unparsable string such as "abc" gives 0.0f, while "2.5" gives 2.5f.
                input.nextString().toFloatOrNull() ?: 0.00f
            }
            JsonToken.BOOLEAN -> {
                if (input.nextBoolean()) {
                    1.00f
                } else {
                    0.00f
                }
            }
            else -> {
                // Arrays and objects are skipped whole so the reader stays in step.
                input.skipValue()
                0.00f
            }
        }

    }

}
