package com.belveza.box.bean

/**
 * 查看歌单收藏分页
 *
 */
data class FindMusicSongListCollectionPage(
    val startNum: Int = 0,
    val endNum: Int = 20
)
