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
}
