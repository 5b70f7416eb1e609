/*
 * Gson adapter that reads an Int from a number, a numeric string, a boolean or null, with 0 as the
 * fallback value.
 */
package com.ixrorel.basic.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntTypeAdapter : TypeAdapter<Int>() {

    override fun write(out: JsonWriter?, value: Int?) {
        if (value == null) {
            out?.nullValue()
        } else {
            out?.value(value)
        }
    }

    override fun read(input: JsonReader): Int {
        return when (input.peek()) {
            JsonToken.NULL -> {
                input.nextNull()
                0
            }
            JsonToken.NUMBER -> {
                // JsonReader.nextInt throws NumberFormatException for numbers that are fractional
                // or outside the Int range, such as 1.5.
                input.nextInt()
            }
            JsonToken.STRING -> {
                // "12" gives 12, but "1.5" or "abc" give 0 because toIntOrNull rejects them.
                input.nextString().toIntOrNull() ?: 0
            }
            JsonToken.BOOLEAN -> {
                // true maps to 1 and false to 0.
                if(input.nextBoolean()){
                    1
                }else{
                    0
                }
            }
            else -> {
                // Arrays and objects are skipped whole, and the result is 0.
                input.skipValue()
                0
            }
        }

    }

}
