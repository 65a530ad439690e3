/*
 * Plain data holders for one message: its text, image, type and target ids, a read flag, and send,
 * create and read times kept as unparsed strings.
 */
package com.belveza.box.bean

data class AppMessage(
    val id: Int,
    val uid: String,
    val title: String,
    val content: String,
    val img: String, // 消息实体自带的图片
    val type: Int,
    val typeId: Int,
    val targetId: Int,
    val sendTime: String,
    val createTime: String, // 消息的创建时间
    val readTime: String,
    val read: Boolean,
) {
    /**
     * A wider form of the same message that adds two journal ids, a start and end day and the
     * type's name, and calls its image imgUrl.
     */
    data class Info(
        val id: Int,
        val uid: String,
        val title: String,
        val type: Int,
        val sendTime: String,
        val constJournalId: Int,
        val moistureJournalId: Int,
        val startDay: String,
        val endDay: String,
        val read: Boolean,
        val content: String,
        val typeId: Int,
        val typeName: String,
        val targetId: Int,
        val createTime: String, // 消息的创建时间
        val readTime: String,
        val imgUrl: String, // 消息实体自带的图片
    )
}
