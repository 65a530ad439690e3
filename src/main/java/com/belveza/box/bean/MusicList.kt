package com.belveza.box.bean

import migu.sdk.music.bean.MusicInfo

data class MusicList(val music: Music = Music(), val musicInfo: MusicInfo = MusicInfo(), val isMigu: Boolean = false, val isPlay: Boolean = false, val musicList: List<Music> = emptyList(), val miguList: List<MusicInfo> = emptyList()) {

    /** The song shown and the list it belongs to (MusicActivity, from the box's status). */
    constructor(music: Music, musics: List<Music>) : this(music = music, musicList = musics)

    /** A song of a sheet to play at once with its whole list, a new one on the box (the sheet screens). */
    constructor(current: Music, isPlaying: Boolean, isNewList: Boolean, data: List<Music>) :
            this(music = current, isPlay = isPlaying && isNewList, musicList = data)

    /**
     * Declared in the body, so it is excluded from equals, hashCode and copy.
     */
    var musics: List<Music> = arrayListOf()
        private set

    /**
     * Songs converted from miguList when isMigu is set, otherwise musicList; kept once non-empty.
     */
        get() {
            // The cache is rebuilt on every call while empty, so an empty source list is re-scanned
            // each time; once filled, later calls return it unchanged.
            if (field.isEmpty())
                if (isMigu) {
                    val list = arrayListOf<Music>()
                    miguList.forEach { m ->
                        list.add(
                            Music(
                                m.singerName, m.picUrl
                            ).apply { musicId = m.musicId;musicName = m.musicName })
                    }
                    field = list
                } else
                    field = musicList
            return field
        }
}
