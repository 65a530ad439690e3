/*
 * Handles messages on the given looper and acts only on code 100, which calls the service's
 * connect. MqttMessageListener sends the same code, delayed, when the connection is lost.
 */
package app.ble

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.belveza.box.service.MQTTService

@SuppressLint("HandlerLeak")
class MqttHandler(service: MQTTService, looper: Looper) : Handler(looper) {
    val self = service

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            //重连消息
            100 -> {
                self.connect()
            }
        }
    }
}
