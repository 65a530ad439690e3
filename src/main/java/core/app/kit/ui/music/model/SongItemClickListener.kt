/*
 * Starts playback from MusicListFragment's song list: it posts a sticky MusicList on the
 * fragment's bus and then opens MusicPlayActivity.
 */
package core.app.kit.ui.music.model

import android.content.Intent
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicList
import com.belveza.box.ui.music.MusicPlayActivity
import com.belveza.box.ui.music.fragment.MusicListFragment
import core.app.kit.ui.music.adapter.SongListAdapter

/** A tapped song plays on the box with the sheet's songs as its list; the player shows it. */
class SongItemClickListener(private val fragment: MusicListFragment) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        // Uses binding rather than bindingOrNull, since a tap implies the view exists. The
        // position is not used; only the tapped item is.
        val songs = (fragment.binding.recyclerViewSong.adapter as SongListAdapter).items
        // data is the adapter's own items object, not a copy.
        fragment.getEventBus().postSticky(MusicList(current = item as Music, isPlaying = true, isNewList = true, data = songs))
        fragment.startActivity(Intent(fragment.requireContext(), MusicPlayActivity::class.java))
    }
}
