/*
 * Holds one body-fat record with its output items; sex and role are stored as codes but read back
 * as Chinese labels.
 */
package com.belveza.box.bean

/**
 * 体脂
 */
class Moisture(
    val id: String="",
    val uid: String="",
    val name: String = "",
    val age: String = "",
    val height: String = "",
    val birthday: String = "",
    val weight: String = "",
    val impedance: String = "",
    val bodyOutputJSON: Parameter = Parameter(),
    val createTime: String = "",
    val createTimeYMD: String = "",
    val createTimeHM: String = "",
    val outputV3: List<Desc> = emptyList(),
    val updateTime: String = ""
) {

    /**
     * One output item: its value, its standard and two lists of ranges.
     */
    data class Desc(
        val standard: Int = 0,
        val number: Float = 0.toFloat(),
        val name: String = "",
        val list: List<Range> = emptyList(),
        val colors: List<Range> = emptyList()
    )

    /**
     * One span from begin to end, with its color and label.
     */
    data class Range(
        val begin: Float = 0.0f,
        val end: Float = 0.0f,
        val color: String = "",
        val text: String = ""
    )

    /**
     * 0:女 1:男 -1:未知
     */
    var sex = "-1"
        get() = when (field) {
            "0" -> "女"
            "1" -> "男"
            else -> "未知"
        }
        set(value) {
            // Accepts either code or label, so assigning a read value back keeps it; for example,
            // setting "女" stores "0" and reading returns "女", while any other input stores "-1",
            // read as 未知.
            field = when (value) {
                "0", "女" -> "0"
                "1", "男" -> "1"
                else -> "-1"
            }
        }

    /**
     * Defaults to "0", which reads back as 客.
     */
    var role: String = "0"
        get() = when (field) {
            "1" -> "主"
            "2" -> "家"
            else -> "客"
        }
        set(value) {
            // Any value other than "1", "2", 主 or 家 stores "0".
            field = when (value) {
                "1", "主" -> "1"
                "2", "家" -> "2"
                else -> "0"
            }
        }
}
