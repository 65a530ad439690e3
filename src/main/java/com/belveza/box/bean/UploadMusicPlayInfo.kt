/*
 * Immutable play record: content id, start and stop times, quality, running time.
 */
package com.belveza.box.bean

data class UploadMusicPlayInfo(
    val contentId: String = "",
    val startTime: Long = 0,
    val stopTime: Long = 0,
    val toneQuality: String = "1",
    val runningTime: String = "0"
)
