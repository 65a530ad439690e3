/*
 * Hands a tapped song, together with all the found songs, to the player as one sticky event, then
 * opens the player screen.
 */
package app.main.core.ui.music.search

import android.content.Intent
import app.media.sdk.model.SearchResultItem
import com.belveza.box.bean.MusicList
import com.belveza.box.ui.music.MusicPlayActivity
import com.belveza.box.ui.music.fragment.MusicSearchFragment
import migu.sdk.music.bean.MusicInfo

/** A found song plays on the box, with the songs found as its list; the player shows it. */
class SearchResultClickListener(private val fragment: MusicSearchFragment) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        // The whole result list is converted in its order, so the event carries every found song.
        val found = fragment.searchResults.map { it.toMusicInfo() }
        val list = MusicList(musicInfo = (item as SearchResultItem).toMusicInfo(), isMigu = true, isPlay = true, miguList = found)
        // Posted as sticky and before the start, so the player screen can still pick it up once it
        // registers.
        fragment.getEventBus().postSticky(list)
        fragment.startActivity(Intent(fragment.requireContext(), MusicPlayActivity::class.java))
    }

    private fun SearchResultItem.toMusicInfo() = MusicInfo().also {
        it.musicId = musicId
        it.musicName = musicName
        it.singerName = singerName
        it.picUrl = picUrl
    }
}
