/*
 * Gson TypeAdapter for ints that returns 0 for a JSON null or bad input, and writes the int or a
 * JSON null.
 */
package app.util3

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntAdapter : TypeAdapter<Int?>() {
    override fun read(reader: JsonReader?) = try {
        // The value is read as a double and truncated toward zero, so 3.9 becomes 3 and -3.9
        // becomes -3.
        when (reader?.peek()) {
            JsonToken.NULL -> {
                reader?.nextNull()
                0
            }

            else -> reader?.nextDouble()?.toInt() ?: 0
        }
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        // A non-numeric string such as "abc" lands here, and its value is skipped before 0 is
        // returned.
        reader?.skipValue()
        0
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    override fun write(writer: JsonWriter?, value: Int?) {
        try {
            (value?.let { writer?.value(it) } ?: writer?.nullValue())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
