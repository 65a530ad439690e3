package com.belveza.box.bean

import app.ble.MqttLiveData
import app.http.repository.UserManager
/**
 * Defaults come from the current device, user and reported play mode; playMode falls back to "102"
 * when no status is known.
 */
open class MusicControl(
    // The screens' names for what the box is sent: the command (command or type), the loop mode
    // (loopMode or action), the song (ids) and the play list (musics or playlist).
    command: String = "",
    type: String = "",
    loopMode: String = "",
    action: String = "",
    ids: String = "",
    musics: List<Music> = emptyList(),
    playlist: List<Music> = emptyList(),
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
    val commands: String = command.ifEmpty { type },
    val playMode: String = loopMode.ifEmpty { action }.ifEmpty { MqttLiveData.musicStatus.value?.playMode?.toString()?: "102" },
    val musicId: String = ids,
    val playType: String = "current",
    val playList: List<Music> = playlist.ifEmpty { musics }
)
