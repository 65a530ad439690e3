package com.belveza.box.bean

/**
 * Every field defaults to an empty string, so a Music can be built with no arguments.
 */
data class Music(
    val singer: String = "",
    val musicPic: String = ""
)
