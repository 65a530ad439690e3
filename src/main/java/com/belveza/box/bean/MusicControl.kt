package com.belveza.box.bean

import app.ble.MqttLiveData
import app.http.repository.UserManager
/**
 * Defaults come from the current device, user and reported play mode; playMode falls back to "102"
 * when no status is known.
 */
open class MusicControl(
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
    val commands: String = "",
    val playMode: String = MqttLiveData.musicStatus.value?.playMode?.toString()?: "102",
    val musicId: String = "",
    val playType: String = "current",
    val playList: List<Music> = emptyList()
)
