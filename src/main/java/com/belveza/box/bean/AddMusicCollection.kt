package com.belveza.box.bean

/**
 * 添加乐曲收藏
 *
 */
data class AddMusicCollection(
    val musicIds: List<String> = listOf(),
    val sheetId: String = "0"
)
