package com.belveza.box.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The BLE service used while binding a new device (map B: frames, Wi-Fi list, bind code).
 * Its GATT side joins with the binding issue; until then starting it does nothing.
 */
class BLEService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null
}
