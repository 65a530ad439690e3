package com.belveza.box.bean

/**
 * 分页查询歌单中的歌曲信息
 *
 */
data class FindSongByMusicSheetId(
    val musicSheetId: String = "",
    val startNum: String = "0",
    val endNum: String = "20",
    val picSize: String = "M"
)
