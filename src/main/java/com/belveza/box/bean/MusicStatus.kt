/*
 * Describes one music playback status. When playMode, deviceId and uid are not given, they default
 * to the current MQTT music status, master device and user, and playMode falls back to 102. The
 * musics getter parses the playList JSON text into Music items through the shared Gson instance.
 */
package com.belveza.box.bean

import app.ble.MqttLiveData
import app.util3.GsonProvider
import app.http.repository.UserManager
import com.google.gson.annotations.JsonAdapter
import com.google.gson.reflect.TypeToken

data class MusicStatus(
    val musicId: String = "",
    val musicName: String = "",
    val singer: String = "",
    val musicPic: String = "",
    var playMode: Int = MqttLiveData.musicStatus.value?.playMode?:102,
    val playState: Int = 0,
    val playType: String = "",
    val currentPlayPoint: Int = 0,
    val commands: String = "",
    @JsonAdapter(RawStringJsonAdapter::class)
    var playList: String = "",
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId?:"",
    val uid: String = UserManager.userInfo.value?.uid?:""
) {
    // Parsed lazily from playList on first access
    var musics: List<Music> = emptyList()
        get() {
            // If parsing gives an empty list, the field stays empty, so the next read parses
            // again.
            if (playList.isNotEmpty() && field.isEmpty()) {
                if (playList.startsWith("\"") && playList.endsWith("\"")) {
                    // Removing the outer quotes and every backslash changes playList itself, so
                    // later reads see the unwrapped text.
                    playList = playList.substring(1)
                    playList = playList.substring(0, playList.length - 1)
                    playList = playList.replace("\\", "")
                }

                val gson= GsonProvider.getGson()
                field = gson.fromJson(
                    playList,
                    object : TypeToken<List<Music>>() {}.type)
            }
            return field
        }
        private set
}
