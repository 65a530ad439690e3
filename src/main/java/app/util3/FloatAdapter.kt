/*
 * Gson TypeAdapter for floats that maps a JSON null or an unparsable value to 0f, and writes the
 * float or a JSON null.
 */
package app.util3

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * 自定义 Float 类型适配器，处理 null 或解析异常时返回默认值 0。
 */
class FloatAdapter : TypeAdapter<Float?>() {
    override fun read(reader: JsonReader?) = try {
        // The value is read as a double and then narrowed, so both 1.5 and "1.5" give 1.5f.
        when (reader?.peek()) {
            JsonToken.NULL -> {
                reader?.nextNull()
                0f
            }

            else -> reader?.nextDouble()?.toFloat() ?: 0f
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // The unreadable value is skipped so reading continues at the next token, and any error
        // from the skip is dropped.
        runCatching { reader?.skipValue() }
        0f
    }

    override fun write(writer: JsonWriter?, value: Float?) {
        try {
            (value?.let { writer?.value(it) } ?: writer?.nullValue())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
