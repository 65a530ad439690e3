package app.util3

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class LongAdapter : TypeAdapter<Long?>() {
    /**
     * Unlike IntAdapter, nextLong rejects fractions such as 3.5, so they reach the catch and read
     * as 0L.
     */
    override fun read(reader: JsonReader?) = try {
        when (reader?.peek()) {
            JsonToken.NULL -> {
                reader?.nextNull()
                0L
            }

            else -> reader?.nextLong() ?: 0L
        }
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { reader?.skipValue() }
        0L
    }

    override fun write(writer: JsonWriter?, value: Long?) {
        try {
            (value?.let { writer?.value(it) } ?: writer?.nullValue())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
