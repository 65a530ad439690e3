package com.belveza.box.bean

/**
 * Every field defaults to an empty string, so a Music can be built with no arguments.
 */
data class Music(
    val singer: String = "",
    val musicPic: String = ""
) {
    // A song as the music service and the box name it; set after construction by the screens.
    var musicId: String = ""
    var musicName: String = ""
    var singerName: String = ""
    var picUrl: String = ""
}
