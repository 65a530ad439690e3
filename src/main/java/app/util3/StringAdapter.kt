/*
 * Gson TypeAdapter for strings that turns a JSON null or an unreadable value into an empty string,
 * and writes the string or a JSON null.
 */
package app.util3

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 String 类型适配器，处理 null 或异常时返回空字符串。
 */
class StringAdapter : TypeAdapter<String?>() {
    override fun read(reader: JsonReader?) = try {
        if (reader?.peek() == JsonToken.NULL) {
            reader?.nextNull()
            ""
        } else {
            // nextString returns a number as its text, so 42 reads as "42", while a boolean or an
            // object throws and ends in the catch.
            reader?.nextString() ?: ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
        runCatching { reader?.skipValue() }
        ""
    }

    override fun write(writer: JsonWriter?, value: String?) {
        try {
            (value?.let { writer?.value(it) } ?: writer?.nullValue())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
