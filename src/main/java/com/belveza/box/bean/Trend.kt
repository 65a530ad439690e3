/*
 * Immutable data holder for one trend entry: title, image, type and target ids, points, tea name
 * and creation time.
 */
package com.belveza.box.bean

data class Trend(val title: String,
                 val imgUrl: String,
                 val typeId: Int,
                 val targetId: Int,
                 val point: Int,
                 val pointHint: String,
                 val teaName: String,
                 val createTime: String)
