/*
 * Gson TypeAdapter that reads JSON booleans leniently. A JSON null and any unreadable token both
 * become false, so a read never yields a null Boolean. Writing emits the value, or a JSON null
 * when it is null.
 */
package app.util3

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

// 自定义Boolean类型适配器，用于处理Boolean值的序列化和反序列化
// 值为null或解析失败时，返回false
class BooleanAdapter : TypeAdapter<Boolean?>() {
    override fun read(reader: JsonReader?): Boolean {
        // For example, the string token "yes" makes nextBoolean throw, so control reaches the
        // catch and the result is false.
        return try {
            // 检查下一个JSON令牌类型
            when (reader?.peek()) {
                // 如果是null值
                JsonToken.NULL -> {
                    // 跳过null值
                    reader?.nextNull()
                    // 即使值是null，也返回false而不是null
                    false
                }
                else ->
                    // 否则读取下一个布尔值
                    reader?.nextBoolean() ?: false
            }
        } catch (e: java.lang.Exception) {
            // 如果发生异常，打印堆栈跟踪
            e.printStackTrace()
            // Skipping the bad value moves the reader past it, so the next field is read from the
            // right place. A failure during the skip is ignored.
            runCatching { reader?.skipValue() }
            // 返回默认值false
            false
        }
    }

    override fun write(writer: JsonWriter?, value: Boolean?) {
        try {
            // writer.value returns the writer, so v is null only when value or writer is null, and
            // then a JSON null is written.
            val v = if (value != null) writer?.value(value) else null
            if (v == null) {
                writer?.nullValue()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
