package com.belveza.box.bean

/**
 * 批量乐曲详情
 *
 */
data class BatchFindMusicInfoByid(
    val musicIds: List<String> = listOf(),
    val picSize: String = "M"
)
