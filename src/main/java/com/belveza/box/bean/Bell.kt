/*
 * Holds one bell's id, name, URL and timestamps, each defaulting to an empty string.
 */
package com.belveza.box.bean

data class Bell(
    val bellId: String = "",
    val bellName: String = "",
    val bellUrl: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
