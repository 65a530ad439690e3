package com.belveza.box.bean

/**
 * 按类型查询歌单
 *
 */
data class FindMusicSheet(
    val typeId: Int = 0
)
