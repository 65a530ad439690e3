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
