package com.belveza.box.bean

/**
 * 表示 Bluetooth 目前状态的枚举
 */
enum class BLEState {
    /**
     * Declaration order sets ordinal; the first four entries describe why Bluetooth cannot be
     * used.
     */
    NO_SUPPORT,       // 不支持 Bluetooth
    NO_PERMISSION,  // 无 Bluetooth 权限
    NO_GPS,         // 未开启 GPS
    UNENABLE,       // Bluetooth 未开启
    START_SCAN,      // 开始扫描
    SCANNING,       // 正在扫描
    STOP_SCAN,       // 结束扫描
    START_CONNECT,   // 开始连接
    CONNECTED,       // 连接成功
    CONNECTED_DATA,  // 获取到数据
    CONNECTING,      // 正在连接
    DISCONNECTED,    // 断开连接
    CLOSE            // 关闭 Bluetooth
    ;

    /** The states under the names other versions' screens match them by. */
    companion object {
        @JvmField val Start = START_SCAN
        @JvmField val Stop = STOP_SCAN
        @JvmField val Found = SCANNING
        @JvmField val Open = UNENABLE
        @JvmField val Close = NO_GPS
        @JvmField val RequestPermission = NO_PERMISSION
        @JvmField val Error = NO_SUPPORT
        @JvmField val REQUEST_PERMISSION = NO_PERMISSION
        @JvmField val REQUEST_BLE_ENABLE = UNENABLE
        @JvmField val REQUEST_GPS_ENABLE = NO_GPS
        @JvmField val UNSUPPORTED_BLE = NO_SUPPORT
        @JvmField val FIND_DEVICE_BLE = SCANNING
        @JvmField val CONNECTED_DEVICE_BLE = CONNECTED_DATA
        @JvmField val BLUETOOTH_CONNECTION_DISCONNECTED = DISCONNECTED

        /** The scan ended; a screen still not connected has not found its box. */
        @JvmField val UNSUPPORTED_DEVICE = STOP_SCAN
    }
}
