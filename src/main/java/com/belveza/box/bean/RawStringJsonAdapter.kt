/*
 * Lets a String property carry raw JSON text. read consumes the next JSON value of any shape and
 * returns it as compact text, and write emits the string back unquoted as JSON.
 */
package com.belveza.box.bean

import app.util3.LogUtil
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class RawStringJsonAdapter : TypeAdapter<String>() {
    override fun read(reader: JsonReader): String {
        // Parse leniently, then restore the reader's original mode
        val isLenient = reader.isLenient
        reader.setLenient(true)
        val element = try {
            // The whole value is parsed into a tree. For example, {"b": 1} comes back as {"b":1},
            // and a JSON string keeps its quote characters.
            Streams.parse(reader)
        } catch (oom: OutOfMemoryError) {
            // Memory and stack errors from huge or deeply nested input are rethrown as
            // JsonParseException.
            throw JsonParseException("Failed parsing JSON source: $reader to Json", oom)
        } catch (stackOverflow: StackOverflowError) {
            throw JsonParseException("Failed parsing JSON source: $reader to Json", stackOverflow)
        } finally {
            reader.setLenient(isLenient)
        }
        return element.toString()
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter?, value: String?) {
        LogUtil.d("RawStringJsonAdapter---write:::${value}")
        writer?.run {
            if (value == null) {
                nullValue()
                return
            }
            // The text is written verbatim and not quoted, so the output is valid JSON only if the
            // string already is.
            jsonValue(value)
        }
    }
}
