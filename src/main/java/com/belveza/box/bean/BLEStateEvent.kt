/*
 * Reports a Bluetooth state, optionally with its device; rssi defaults to -1 and stays mutable.
 */
package com.belveza.box.bean

import android.bluetooth.BluetoothDevice

data class BLEStateEvent(val state: BLEState, val device: BluetoothDevice? = null, var rssi: Int = -1)
