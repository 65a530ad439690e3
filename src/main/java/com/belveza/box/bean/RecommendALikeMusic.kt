package com.belveza.box.bean

/**
 * 喜欢此歌者，获取类似的歌曲或歌手
 */
data class RecommendALikeMusic(val musicId: String = "")
