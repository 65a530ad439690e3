package com.belveza.box.bean

/**
 * 取消乐曲收藏
 *
 */
data class CancelMusicCollection(
    val musicIds: List<String> = listOf(),
    val sheetId: String = "0"
)
