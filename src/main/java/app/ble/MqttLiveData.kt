package app.ble

import androidx.lifecycle.MutableLiveData
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.bean.Message
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicStatus
import com.belveza.box.bean.WifiStatus

/**
 * Shared LiveData holders that the MQTT and BLE layers update and the UI observes.
 */
object MqttLiveData {
    val deviceOnline = MutableLiveData(false)  //设备在线状态
    /**
     * Starts at -1. The listener posts -1 after a loss while active and 0 when a retry is
     * scheduled.
     */
    val mqttStatus = MutableLiveData(-1)
    val deviceStatus = MutableLiveData<DeviceStatus>()  //设备状态
    val musicStatus = MutableLiveData<MusicStatus>()  //音乐播放状态
    val musicControl = MutableLiveData<MusicControl>()  //音乐控制消息
    val message = MutableLiveData<Message>()  //留言消息
    val unbindMessage = MutableLiveData<MQTTMessage.UnbindMessage>()//设备被删除消息
    val remindMessage = MutableLiveData<MQTTMessage.RemindMessage>()//闹钟、日程拉取推送
    val wifiStatus = MutableLiveData<WifiStatus>()
    val text = MutableLiveData<String>()
}

/** Sets the value where it is called on the main thread, else posts it there. */
fun <T> MutableLiveData<T>.updateData(value: T) {
    if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) this.value = value else postValue(value)
}
