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
}
