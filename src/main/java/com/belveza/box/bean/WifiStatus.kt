/*
 * Pairs a device id with its Wi-Fi signal strength; an unset instance has an empty id and zero
 * strength.
 */
package com.belveza.box.bean

data class WifiStatus(
    /** 设备id */
    val deviceId: String = "",
    /** wifi信号强度 */
    val wifiSignalStrength: Int = 0
)
