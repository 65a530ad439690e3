/*
 * Carries a device's online state, Wi-Fi signal strength and attributes, each shaped as an Action.
 */
package com.belveza.box.bean

data class DeviceStatus(
    val deviceId: String = "",
    val online: Boolean = false,
    val wifiSignalStrength: Int = 0,
    val attributes: List<Action> = emptyList()
) {
    open class Action(
       val code: String = "",
       val value: Any = Any()
    )
}
