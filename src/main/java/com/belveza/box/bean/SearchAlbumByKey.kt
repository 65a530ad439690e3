package com.belveza.box.bean

/**
 * 通过关键字搜索专辑
 *
 * @param keyWord 关键词
 * @param pageIndex 查询页索引，默认值为1
 * @param picSize 图片大小，默认值为15
 * @param issemantic 智能匹配标识：1．开启智能搜索 0．开启非智能搜索，默认为1
 * @param isCorrect 是否开启音译纠错，0表示关闭，1表示开启， 默认为1
 */
data class SearchAlbumByKey(
    val keyWord: String = "",
    val pageIndex: Int = 1,
    val picSize: Int = 15,
    val issemantic: Int = 1,
    val isCorrect: Int = 1
)
