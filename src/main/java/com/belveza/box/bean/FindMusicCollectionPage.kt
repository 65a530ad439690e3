package com.belveza.box.bean

/**
 * 查看乐曲收藏分页
 *
 */
data class FindMusicCollectionPage(
    val startNum: Int = 0,
    val endNum: Int = 20,
    val sheetId: String = "0",
    val picSize: String = "M"
)
