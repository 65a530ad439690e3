/*
 * onStartCommand takes both topics from UserManager's master device and uid, rebuilds the client
 * only when those change, and then connects. A successful connect subscribes. A failed one posts 0
 * to mqttStatus and has mHandler send MSG_CONNECT 5 s later, with at most one retry pending.
 * Outgoing text comes from MqttLiveData.text through the publisher observer, and incoming messages
 * go to the MqttMessageListener set on each new client. The public fields are shared with the
 * app.ble classes that are given this service.
 */
package com.belveza.box.service

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.os.IBinder
import android.os.Looper
import app.ble.MqttHandler
import app.ble.MqttLiveData
import app.ble.MqttMessageListener
import app.ble.MqttMessageObserver
import app.ble.MqttSubscribeCallback
import app.http.repository.UserManager
import app.util3.LogUtil
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttConnectOptions

/**
 * The app's live link to its master box: a Paho client on the broker named by the setting
 * `box.mqtt.url`. It subscribes to [subscribeTopic], where the box and the server publish to this
 * account (MqttMessageListener routes each message by type into MqttLiveData), and publishes what
 * MqttLiveData.text is given to [topic], the box's own. Started whenever a master device is known,
 * stopped on logout, unbind and when the master goes.
 */
class MQTTService : Service() {

    companion object {
        /** 1 while an instance runs, else 0. */
        @JvmField
        var instanceFlag = 0

        /** Message what of a delayed connect on [mHandler]. */
        const val MSG_CONNECT = 100

        /**
         * The URL is read on each call, but a client keeps the URL it was built with, so a changed
         * setting applies only to the next client.
         */
        fun brokerUrl(): String = System.getProperty("box.mqtt.url", "tcp://127.0.0.1:1883")

        /** Where the box and the server publish to the account uid about its box deviceId. */
        fun appTopic(uid: String, deviceId: String) = "app/$uid/$deviceId"

        /** Where the app publishes to the box deviceId. */
        fun boxTopic(deviceId: String) = "box/$deviceId"
    }

    @JvmField
    var mqttClient: MqttAndroidClient? = null

    @JvmField
    var topic: String = ""

    var subscribeTopic: String = ""

    var isFirstSubscribe = true

    val handlerLazy = lazy { MqttHandler(this, Looper.getMainLooper()) }

    val mHandler: MqttHandler by handlerLazy

    fun getReconnectHandler(): MqttHandler = mHandler

    /** Whether the phone has a network: a lost link is then asked back at once, else retried later. */
    val isActive: Boolean
        @Suppress("DEPRECATION")
        get() = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /**
     * onCreate's observeForever has no lifecycle to end it, so onDestroy's removeObserver is what
     * stops publishing to a dead service.
     */
    private val publisher by lazy { MqttMessageObserver(this) }

    private val connectListener = object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            LogUtil.d("---mqtt connected---${brokerUrl()}")
            subscribe()
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            LogUtil.d("---mqtt connect failed---${exception?.message}")
            MqttLiveData.mqttStatus.postValue(0)
            // Removing first keeps at most one retry pending when failures arrive in a row.
            mHandler.removeMessages(MSG_CONNECT)
            mHandler.sendEmptyMessageDelayed(MSG_CONNECT, 5000)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instanceFlag = 1
        MqttLiveData.text.observeForever(publisher)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Both values are needed to name the topics; without either one the service stops itself.
        val device = UserManager.masterDeviceLiveData.value
        val uid = UserManager.userInfo.value?.uid
        if (device == null || uid == null) {
            stopSelf()
            return START_NOT_STICKY
        }
        val newTopic = appTopic(uid, device.deviceId)
        // For example, a second start for the same uid and box keeps the client and only calls
        // connect, which subscribes again if the client is still connected.
        if (newTopic != subscribeTopic) {
            // Another account or master box: the old subscription goes with the old client.
            closeClient()
            subscribeTopic = newTopic
            topic = boxTopic(device.deviceId)
            isFirstSubscribe = true
        }
        connect()
        return START_NOT_STICKY
    }

    /** Connects (building the client the first time), or subscribes where it is already connected. */
    fun connect() {
        // A direct call cancels any pending retry, so the retry cannot run a second connect as
        // well.
        mHandler.removeMessages(MSG_CONNECT)
        if (subscribeTopic.isEmpty()) return
        // For example, subscribeTopic app/u1/d9 gives the client id app_app_u1_d9_ followed by the
        // current milliseconds, so each new client has a fresh id.
        val client = mqttClient ?: MqttAndroidClient(this, brokerUrl(), "app_" + subscribeTopic.replace('/', '_') + "_" + System.currentTimeMillis())
        if (mqttClient == null) {
            mqttClient = client
            setDefaultMQTTAction()
        }
        try {
            if (client.isConnected) {
                subscribe()
            } else {
                // With a clean session the broker keeps no subscriptions across connections, which
                // is why a successful connect and reconnect() both subscribe again.
                client.connect(MqttConnectOptions().apply {
                    isCleanSession = true
                    isAutomaticReconnect = true
                    keepAliveInterval = 60
                    connectionTimeout = 10
                }, null, connectListener)
            }
        } catch (e: Exception) {
            // Exceptions thrown by connect itself take the same retry path as a failure reported
            // later.
            connectListener.onFailure(null, e)
        }
    }

    /** After Paho's automatic reconnect: the clean session forgot the subscription. */
    fun reconnect() {
        subscribe()
    }

    /** Puts the service's own callback (MqttMessageListener) on the client. */
    fun setDefaultMQTTAction() {
        mqttClient?.setCallback(MqttMessageListener(this))
    }

    fun onConnectionLost() {
        // This only logs; with automatic reconnect set, Paho reconnects by itself.
        LogUtil.d("---mqtt connection lost---$subscribeTopic, network ${if (isActive) "up" else "down"}")
    }

    private fun subscribe() {
        try {
            // QoS 1 means each message is delivered at least once, so duplicates can arrive.
            mqttClient?.subscribe(subscribeTopic, 1, null, MqttSubscribeCallback(this))
        } catch (e: Exception) {
            MqttSubscribeCallback(this).onFailure(null, e)
        }
    }

    private fun closeClient() {
        val client = mqttClient ?: return
        // The field is cleared first, so the next connect builds a new client; errors while
        // closing are only logged.
        mqttClient = null
        try {
            if (client.isConnected) client.disconnect()
            client.unregisterResources()
        } catch (e: Exception) {
            LogUtil.d("---mqtt close---${e.message}")
        }
    }

    override fun onDestroy() {
        instanceFlag = 0
        MqttLiveData.text.removeObserver(publisher)
        // Drops any pending MSG_CONNECT retry, so none runs after the service is gone.
        mHandler.removeCallbacksAndMessages(null)
        closeClient()
        super.onDestroy()
    }
}
