package com.belveza.box.bean

/**
 * 表示 Bluetooth 返回的数据枚举
 */
enum class BLEData {
    /**
     * Adding an entry means handling it wherever events are matched by type.
     */
    WIFI,
    WIFI_STATE
    ;

    /** The data types under the names other versions' screens match them by. */
    companion object {
        @JvmField val REQUEST_WIFI = WIFI
        @JvmField val WIFI_CONNECTION = WIFI_STATE
        @JvmField val RESET_WIFI = WIFI_STATE
    }
}

/** BLEData under other versions' names. */
typealias BLEOperate = BLEData
typealias BLEDataEventType = BLEData
