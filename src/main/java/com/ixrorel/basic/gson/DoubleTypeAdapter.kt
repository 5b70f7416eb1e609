/*
 * Gson adapter that reads a Double from a number, a numeric string or a boolean, returning 0.0
 * instead of throwing when the value doesn't fit.
 */
package com.ixrorel.basic.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleTypeAdapter : TypeAdapter<Double>() {

    override fun write(out: JsonWriter, value: Double?) {
        out.value(value)
    }

    override fun read(input: JsonReader): Double {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return 0.00
        }
        return when (input.peek()) {
            JsonToken.NULL -> {
                input.nextNull()
                0.00
            }
            JsonToken.NUMBER -> {
                input.nextDouble()
            }
            JsonToken.STRING -> {
                // A string that doesn't parse, such as "abc" or "", gives 0.0, while "1.5" gives
                // 1.5.
                input.nextString().toDoubleOrNull() ?: 0.00
            }
            JsonToken.BOOLEAN -> {
                // true maps to 1.0 and false to 0.0.
                if (input.nextBoolean()) {
                    1.00
                } else {
                    0.00
                }
            }
            else -> {
                // Arrays and objects are skipped whole so the next field is read correctly.
                input.skipValue()
                0.00
            }
        }

    }

}
