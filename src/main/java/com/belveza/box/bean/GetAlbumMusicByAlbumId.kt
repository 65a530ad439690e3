package com.belveza.box.bean

/**
 * 查询专辑下的歌曲
 *
 * @param albumId 专辑id
 * @param pageNumber 第几页
 * @param numberPerPage 每页的数量
 * @param picSize 图片大小
 */
data class GetAlbumMusicByAlbumId(val albumId: String = "", val pageNumber: Int = 1, val numberPerPage: Int = 5, val picSize: String = "M")
