/*
 * Incoming reports land in MqttLiveData.musicStatus, which this object holds as the same instance
 * and narrows into song-change and position streams. Outgoing controls are written as JSON into
 * MqttLiveData.text. A control is written only while UserManager has a master device.
 */
package app.box.core.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.ble.MqttLiveData
import app.http.repository.UserManager
import app.util3.GsonProvider
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicStatus

/**
 * The master box as a music player: what it reports (MQTT type 3, MqttLiveData.musicStatus) and what it is told
 * (type 4 control messages, published to the box through MQTTService).
 */
object MusicPlayerManager {

    const val TYPE_CONTROL = "4"

    /** The box's play status as it last reported it: song, list, position, loop mode and play state. */
    val musicStatus: MutableLiveData<MusicStatus> = MqttLiveData.musicStatus

    /** The id of the song the box reports, each time it becomes another. */
    val musicChangeData: LiveData<String> = musicStatus.map { it.musicId }.distinctUntilChanged()

    /** The reported position in the song, in seconds. */
    val progressLiveData: LiveData<Int> = musicStatus.map { it.currentPlayPoint }

    /** Sends control to the master box; false when there is no master box to send it to. */
    fun sendControl(control: MusicControl): Boolean {
        if (UserManager.masterDeviceLiveData.value == null) return false
        val gson = GsonProvider.getGson()
        // The header pairs the send time in milliseconds, as a string, with TYPE_CONTROL.
        val header = MQTTMessage.HeaderMessage(System.currentTimeMillis().toString(), TYPE_CONTROL)
        // The control is serialized twice: first to a JSON string that the MQTTMessage carries as
        // a text field, then as the whole message, so the payload arrives as escaped JSON text.
        // Setting value requires the main thread.
        MqttLiveData.text.value = gson.toJson(MQTTMessage(header, gson.toJson(control)))
        return true
    }
}
