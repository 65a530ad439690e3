/*
 * Pairs the connected SSID with a list of scanned Wifi entries.
 */
package com.belveza.box.bean

class DeviceWifi(
    val connectSSID:String = "",
    val scanWifiList:List<Wifi> = emptyList()
)
