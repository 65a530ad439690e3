/*
 * Wraps one or more DeviceStatus.Action commands with a target device id and user id; each nested
 * subclass fixes its command's code.
 */
package com.belveza.box.bean

import app.http.repository.UserManager

/**
 * deviceId and uid default to UserManager's current values at construction, or to an empty string
 * when those are null.
 */
class DeviceControl(
    actions: Array<DeviceStatus.Action>,
    val deviceId: String = UserManager.masterDeviceLiveData.value?.deviceId ?: "",
    val uid: String = UserManager.userInfo.value?.uid ?: "",
) {
    private val commands = mutableListOf<DeviceStatus.Action>().also { it.addAll(actions) }

    /** One command (tea info's brew). */
    constructor(action: DeviceStatus.Action) : this(arrayOf(action))

    class HeatAction(on: Boolean) : DeviceStatus.Action("heat", on)

    class KeepWarmAction(on: Boolean) : DeviceStatus.Action("keepWarm", on)

    /**
     * The temperature is sent as a decimal string, so 85 becomes "85".
     */
    class SetHeatingTemperatureAction(temperature: Int) : DeviceStatus.Action("setHeatingTemperature", temperature.toString())

    class SetHoldingTemperatureAction(temperature: Int) : DeviceStatus.Action("setHoldingTemperature", temperature.toString())

    class DndOnAction(on: Boolean) : DeviceStatus.Action("DndOn", on)

    class BrewAction(name: String) : DeviceStatus.Action("brew", name)
}
