package com.belveza.box.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The MQTT service the app starts while a master device is known (map B: broker, topics, payloads).
 * Its client joins with the device issues; until then starting it does nothing.
 */
class MQTTService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
