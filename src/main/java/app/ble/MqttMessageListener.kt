/*
 * Takes each incoming MQTT payload, parses it as JSON into an MQTTMessage and branches on
 * header.type. A few types push their parsed data into MqttLiveData through updateData; the others
 * are only logged. On a lost connection, the service's isActive flag decides whether mqttStatus
 * becomes -1 or a reconnect is scheduled with message code 100 after 5000 ms. An automatic
 * reconnect that completes calls the service's reconnect.
 */
package app.ble

import app.util3.GsonProvider
import app.util3.LogUtil
import app.http.repository.UserManager
import com.belveza.box.bean.DeviceStatus
import com.belveza.box.bean.MQTTMessage
import com.belveza.box.bean.Message
import com.belveza.box.bean.MusicStatus
import com.belveza.box.bean.WifiStatus
import com.belveza.box.service.MQTTService
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttMessageListener(service: MQTTService) : MqttCallbackExtended {
    val self = service

    override fun messageArrived(topic: String?, message: MqttMessage?) {

        try {
            // Paho's MqttMessage.toString returns the payload as a string.
            val mess = message.toString()
            LogUtil.d("---messageArrived---\n\tmessage:$mess\n\ttopic:$topic")
            // A JSON error returns here, so the outer catch only sees failures after parsing, such
            // as a wrong cast of getParsedData.
            val mqttMessage = try {
                GsonProvider.getGson().fromJson(mess, MQTTMessage::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                return
            }
            // Types are matched as exact strings. Types 1, 4, 5, 6, 9 and 14 only log, 11 and 12
            // do nothing, and only 2, 3, 7, 8, 10 and 13 update observable data.
            when (mqttMessage.header.type) {
                "1" -> {
                    LogUtil.d("---messageArrived---指令下发")
                }

                "2" -> {
                    LogUtil.d("---messageArrived---设备状态")
                    // A payload that doesn't parse as a DeviceStatus is caught by the outer try.
                    val status = mqttMessage.getParsedData() as DeviceStatus
                    MqttLiveData.deviceStatus.updateData(status)
                }

                "3" -> {
                    LogUtil.d("---messageArrived---音乐播放状态")
                    MqttLiveData.musicStatus.updateData(mqttMessage.getParsedData() as MusicStatus)
                }

                "4" -> {
                    LogUtil.d("---messageArrived---音乐播放控制消息")
                }

                "5" -> {
                    LogUtil.d("---messageArrived---设备心跳")
                }

                "6" -> {
                    LogUtil.d("---messageArrived---闹钟提醒推送")
                }

                "7" -> {
                    //拉取全量日程、全量闹铃
                    LogUtil.d("---messageArrived---闹钟、日程拉取推送")
                    val remindMessage = mqttMessage.getParsedData() as MQTTMessage.RemindMessage
                    MqttLiveData.remindMessage.updateData(remindMessage)
                }

                "8" -> {
                    LogUtil.d("---messageArrived---留言消息")
                    val textMessage = mqttMessage.getParsedData() as Message
                    MqttLiveData.message.updateData(textMessage)
                }

                "9" -> {
                    LogUtil.d("---messageArrived---运营消息")
                }

                "10" -> {
                    LogUtil.d("---messageArrived---设备已被其他账号绑定")
                    val unbindMessage = mqttMessage.getParsedData() as MQTTMessage.UnbindMessage
                    //更新主设备为空
                    UserManager.masterDeviceLiveData.postValue(null)
                    MqttLiveData.unbindMessage.updateData(unbindMessage)
                }

                "14" -> {
                    //终端设置全量日程、全量闹铃
                    LogUtil.d("---messageArrived---设定新的闹钟、提醒铃声推送")
                }

                "11" -> {
                }

                "12" -> {
                }

                "13" -> {
                    LogUtil.d("---messageArrived---wifi信号强度变化推送")
                    val status = (mqttMessage.getParsedData() as WifiStatus)
                    MqttLiveData.wifiStatus.updateData(status)
                }

                else -> {
                    LogUtil.d("---messageArrived---未知消息")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun connectionLost(cause: Throwable?) {
        LogUtil.d("---connectionLost---${cause?.message}")
        cause?.printStackTrace()

        // Both branches post to mqttStatus, which MqttLiveData starts at -1. In the active case,
        // the device is marked online only while a master device is set.
        if (self.isActive) {
            if (UserManager.masterDeviceLiveData.value != null) {
                //设备在线
                MqttLiveData.deviceOnline.postValue(true)
            }
            MqttLiveData.mqttStatus.postValue(-1)
        } else {
            //mqtt服务器断开，5s后重连
            self.handlerLazy.value.removeMessages(100)
            self.getReconnectHandler().sendEmptyMessageDelayed(100, 5000)
            MqttLiveData.mqttStatus.postValue(0)
        }
        // Runs on every lost connection, whichever branch was taken.
        self.onConnectionLost()
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        LogUtil.d("---deliveryComplete---")
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        LogUtil.d("---connectComplete---reconnect:$reconnect--serverURI:$serverURI")
        // The first successful connect does nothing here; only automatic reconnects call the
        // service's reconnect.
        if (reconnect) {
            self.reconnect()
        }
    }

}
