package com.belveza.box.bean

/**
 * A song sheet of the music service: its name, singer, cover and song count; songs are filled when the sheet
 * itself is asked for (FindSongByMusicSheetId), a page of them.
 */
data class MusicSheet(
    val musicSheetId: String = "",
    val name: String = "",
    val singer: String = "",
    val picUrl: String = "",
    val num: Int = 0,
    val songs: List<Music> = emptyList()
)
