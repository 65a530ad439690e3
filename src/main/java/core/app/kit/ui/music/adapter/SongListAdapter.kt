/*
 * Fixes MusicRowAdapter to songs, with the name over the singer, and sets the row click listener
 * through a setter.
 */
package core.app.kit.ui.music.adapter

import com.belveza.box.bean.Music

/** A sheet's songs: name and singer. */
class SongListAdapter(data: ArrayList<Music>) : MusicRowAdapter<Music>(data, { it.musicName }, { it.singerName }) {
    fun setOnItemClickListener(listener: (Int, Any) -> Unit) {
        itemClickListener = listener
    }
}
