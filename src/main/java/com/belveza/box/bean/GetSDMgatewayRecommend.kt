package com.belveza.box.bean

/**
 * 获得歌单
 */
data class GetSDMgatewayRecommend(val spallId: String = "11707")
