package com.belveza.box.bean

/**
 * 取消歌单收藏
 *
 */
data class CancelMusicSongListCollection(
    val musicSheetIds: List<String> = listOf(),
)
