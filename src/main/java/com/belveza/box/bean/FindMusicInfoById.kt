package com.belveza.box.bean

/**
 * 按id获取单首歌曲详细信息
 *
 */
data class FindMusicInfoById(
    val musicId: String = "",
    val picSize: String = "M"
)
