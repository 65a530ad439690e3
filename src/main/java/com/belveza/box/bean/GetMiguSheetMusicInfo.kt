package com.belveza.box.bean

/**
 * 咪咕，通过歌单Id，获得该歌单下面的歌
 *
 * @param playListId 歌单Id
 * @param playListType 歌单类型
 */
data class GetMiguSheetMusicInfo(val playListId: String = "", val playListType: String = "2")
