/*
 * Models a device's description as a Gson-mapped data class, with nested attributes and actions
 * whose value fields are read through RawStringJsonAdapter.
 */
package com.belveza.box.bean

import com.google.gson.annotations.JsonAdapter

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor, and any field missing
 * from the JSON keeps its default; the var fields can still be changed after parsing.
 */
data class Device(
    val deviceId: String = "",
    val icon: String = "",
    val deviceType: String = "",
    var friendlyName: String = "",
    val friendlyDescription: String = "",
    var online: Boolean = false,
    val isMasterDevice: Boolean = false,
    val attributes: List<Attribute> = emptyList(),
    val actions: List<Action> = emptyList(),
    val deviceModel: String = "",
    val firmwareVer: String = "",
    val localIp: String = "",
    val internetIp: String = "",
    var macAddr: String = "",
    var wifiAccessPointName: String = "",
    var btName: String = "",
    var btAddr: String = ""
) {
    data class Attribute(
        val code: String = "",
        @JsonAdapter(RawStringJsonAdapter::class)
        val value:String = ""
    )
    data class Action(
        val code: String = "",
        @JsonAdapter(RawStringJsonAdapter::class)
        val values: String = "",
        val name: String = "",
        val type: String = ""
    )
}
