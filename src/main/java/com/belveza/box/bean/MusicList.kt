package com.belveza.box.bean

import migu.sdk.music.bean.MusicInfo

data class MusicList(val music: Music = Music(), val musicInfo: MusicInfo = MusicInfo(), val isMigu: Boolean = false, val isPlay: Boolean = false, val musicList: List<Music> = emptyList(), val miguList: List<MusicInfo> = emptyList()) {
    /**
     * Declared in the body, so it is excluded from equals, hashCode and copy.
     */
    private var musics: List<Music> = arrayListOf()

    /**
     * Songs converted from miguList when isMigu is set, otherwise musicList; kept once non-empty.
     */
    fun getMusics(): List<Music> {
        // The cache is rebuilt on every call while empty, so an empty source list is re-scanned
        // each time; once filled, later calls return it unchanged.
        if (musics.isEmpty())
            if (isMigu) {
                val list = arrayListOf<Music>()
                miguList.forEach { m ->
                    list.add(
                        Music(
                            m.singerName, m.picUrl
                        ).apply { musicId = m.musicId;musicName = m.musicName })
                }
                musics = list
            } else
                musics = musicList
        return musics
    }
}
