/*
 * Reacts to the result of an MQTT subscribe request by logging the token details and publishing
 * connection state through MqttLiveData. On success it posts false to deviceOnline, then posts
 * status 1 the first time and 2 after that. On failure it schedules handler message 100 again,
 * posts status 0 and calls setDefaultMQTTAction on the service.
 */
package app.ble

import app.util3.LogUtil
import com.belveza.box.service.MQTTService
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import java.util.Arrays

class MqttSubscribeCallback(private val mqttService:MQTTService): IMqttActionListener {

  override fun onSuccess(asyncActionToken: IMqttToken?) {
    LogUtil.d(
      "------subscribe-onSuccess------\n" +
      ":::subscribeTopic:${mqttService.subscribeTopic}" +
      "\n:::messageId:${asyncActionToken?.messageId}\n" +
      ":::topics:${Arrays.toString(asyncActionToken?.topics)}"
    )
    MqttLiveData.deviceOnline.postValue(false)
    // The flag is cleared right here, so only the first success after it is set reports 1. Every
    // later success reports 2.
    if (mqttService.isFirstSubscribe) {
      //首次订阅成功
      mqttService.isFirstSubscribe = false
      MqttLiveData.mqttStatus.postValue(1)
    } else {
      MqttLiveData.mqttStatus.postValue(2)
    }
  }

  override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
    exception?.printStackTrace()
    LogUtil.d(
      "------subscribe-onFailure:\n" +
      ":::subscribeTopic:${mqttService.subscribeTopic}" +
      "\n:::messageId:${asyncActionToken?.messageId}" +
      "\n:::isComplete:${asyncActionToken?.isComplete}" +
      "\n:::topics:${Arrays.toString(asyncActionToken?.topics)}" +
      "\n:::asyncActionToken:${asyncActionToken?.exception?.message}\n------\n${exception?.message}"
    )
    // Removing pending message 100 first means repeated failures leave one queued message, not
    // several. The delay is 10 * 500 = 5000 ms.
    mqttService.mHandler.removeMessages(100)
    mqttService.mHandler.sendEmptyMessageDelayed(
      100,
      10 * 500L
    )
    MqttLiveData.mqttStatus.postValue(0)
    mqttService.setDefaultMQTTAction()
  }
}
