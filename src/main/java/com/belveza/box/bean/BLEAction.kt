/*
 * Lists Bluetooth steps a screen can request, from scanning through Wi-Fi setup to closing.
 */
package com.belveza.box.bean

/**
 * 表示 Bluetooth 行为的枚举
 */
enum class BLEAction {
    START_SCAN,
    STOP_SCAN,
    START_CONNECT,
    REQUEST_WIFI,
    SET_WIFI,
    CONNECT_WIFI,
    RESET_WIFI,
    CLOSE
}
