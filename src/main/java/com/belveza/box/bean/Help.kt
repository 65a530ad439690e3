package com.belveza.box.bean

/**
 * Numeric ids default to -1 and text to "", so absent fields never come back null.
 */
data class Help(
    val id: Int = -1,
    val type: Int = -1,// 帮助分类
    val img: String = "",
    val answer: String = "",
    val question: String = "",
    val key: String = "",
    val desc: String = "",
    val typecontent: String = "",
    val taboo: String = "",// 禁忌和注意事项
) {
    // 名称为空时以 desc 代替
    var name: String = ""
        get() = field.ifEmpty { desc }

    /** A help entry the app lists by itself (HelpFragment's top menu). */
    constructor(id: Int, type: Int, name: String) : this(id, type) {
        this.name = name
    }
}
