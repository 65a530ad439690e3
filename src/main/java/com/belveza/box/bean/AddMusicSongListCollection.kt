package com.belveza.box.bean

/**
 * 添加歌单收藏
 *
 */
data class AddMusicSongListCollection(
    val musicSheetIds: List<String> = listOf(),
)
