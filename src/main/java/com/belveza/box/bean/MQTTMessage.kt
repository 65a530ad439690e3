/*
 * Wraps an MQTT message as a header plus a payload kept as a JSON string, and decodes that payload
 * on demand into a class chosen by the header's type. Callers read the decoded object through
 * getParsedData, which caches it in result, so later calls skip the Gson decode.
 */
package com.belveza.box.bean

import app.util3.GsonProvider
import com.google.gson.annotations.JsonAdapter

data class MQTTMessage(
    val header: HeaderMessage = HeaderMessage(),
    @JsonAdapter(RawStringJsonAdapter::class) val data: String = ""
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy.
     */
    var result: Any? = null

    // Picks the payload class from the header type; unknown types give Unit
    private fun parseData(): Any {
        // Types match as exact strings, so "1" selects DeviceControlMessage and "14" selects
        // BellMessage. Types "6" and "7" both decode to RemindMessage, while "11", "12" or an
        // empty type fall through to the else branch.
        return when (header.type) {
            "1" -> {
                GsonProvider.getGson().fromJson(data, DeviceControlMessage::class.java)
            }

            "2" -> {
                GsonProvider.getGson().fromJson(data, DeviceStatus::class.java)
            }

            "3" -> {
                GsonProvider.getGson().fromJson(data, MusicStatus::class.java)
            }

            "4" -> {
                GsonProvider.getGson().fromJson(data, MusicControl::class.java)
            }

            "5" -> {
                GsonProvider.getGson().fromJson(data, DeviceHeartMessage::class.java)
            }

            "6" -> {
                GsonProvider.getGson().fromJson(data, RemindMessage::class.java)
            }

            "7" -> {
                GsonProvider.getGson().fromJson(data, RemindMessage::class.java)
            }

            "8" -> {
                GsonProvider.getGson().fromJson(data, Message::class.java)
            }

            "9" -> {
                GsonProvider.getGson().fromJson(data, OperateMessage::class.java)
            }

            "10" -> {
                GsonProvider.getGson().fromJson(data, UnbindMessage::class.java)
            }

            "14" -> {
                GsonProvider.getGson().fromJson(data, BellMessage::class.java)
            }

            "13" -> {
                GsonProvider.getGson().fromJson(data, WifiStatus::class.java)
            }

            else -> {

            }
        }
    }

    // Parses the payload once and caches it; a failed parse leaves it null
    fun getParsedData(): Any? {
        // Unit from an unknown type is non-null and so is cached. A thrown exception leaves result
        // null, so the next call decodes again.
        if (result == null) {
            try {
                result = parseData()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * type stays a String because parseData matches it against decimal strings rather than
     * numbers.
     */
    data class HeaderMessage(val messageId: String = "", val type: String = "")
    data class DeviceControlMessage(
        val deviceId: String = "",
        val actions: List<DeviceControl> = emptyList()
    ) {
        /**
         * value goes through the same RawStringJsonAdapter as the outer data field.
         */
        data class DeviceControl(val name: String = "", val code: String = "", val type: String = "",
                                 @JsonAdapter(RawStringJsonAdapter::class) val value: String = ""
        )
    }

    data class DeviceHeartMessage(val deviceId: String = "", val online: Int = 0)
    data class RemindMessage(val deviceId: String = "", val uid: String = "")
    data class OperateMessage(val title: String = "", val url: String = "")
    data class UnbindMessage(val deviceId: String = "", val reminder: String = "")
    data class BellMessage(val name: String = "", val bellUrl: String = "")
    data class TeaMessage(
        val workStatus: Int = 0,
        val brewTargetId: String = "",
        val brewTargetName: String = "",
        val startTime: String = ""
    )
}
