/*
 * Pairs a Bluetooth action with an optional payload of any type, null by default.
 */
package com.belveza.box.bean

data class BLEActionEvent(val action: BLEAction, val data: Any? = null)
