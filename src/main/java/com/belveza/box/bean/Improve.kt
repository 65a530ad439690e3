package com.belveza.box.bean

/**
 * Only healthname has no default and must always be supplied; standard is kept as a string here,
 * while Recommend holds it as an Int.
 */
data class Improve(
    val healthname: String,
    val healthcode: String = "",
    val id: Int = -1,
    val expired: Boolean = false,// 是否过期，true表示过期
    val parent: String = "",
    val standard: String = "0",
    val recommend: Recommend? = null,
) {
    /** The defaults form Java calls (HealthyTargetObserver's group titles): null texts take their defaults, mask bit 4 the id's. */
    constructor(healthname: String, healthcode: String?, id: Int, expired: Boolean, parent: String?, standard: String?,
                recommend: Recommend?, mask: Int, marker: Any?) :
        this(healthname, healthcode ?: "", if (mask and 4 != 0) -1 else id, expired, parent ?: "", standard ?: "0", recommend)

    data class Recommend(
        val id: Int = -1,
        val key: String = "",
        val name: String = "",
        val standard: Int = 0,
        val tea: String = "",
        val teaCode: String = "",
        val teaGram: Float = 0f,
    )
}
