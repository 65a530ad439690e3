/*
 * A plain class, not an AndroidX ViewModel, so it lives as long as its owner does.
 */
package core.app.kit.ui.music.model

import com.belveza.box.bean.Music

/** A sheet's songs as shown (SongListAdapter holds the same list). */
class MusicListViewModel {
    val data = ArrayList<Music>()
}
