/*
 * Tags a non-null payload of any type with its BLEData kind.
 */
package com.belveza.box.bean

data class BLEDataEvent(val type: BLEData, val data: Any)
