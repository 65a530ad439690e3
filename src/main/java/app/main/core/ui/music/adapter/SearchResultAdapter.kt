/*
 * Shows found songs with the song name as main text and the singer as second; setListener replaces
 * any earlier tap listener.
 */
package app.main.core.ui.music.adapter

import app.media.sdk.model.SearchResultItem
import core.app.kit.ui.music.adapter.MusicRowAdapter

/** The songs a search found: name and singer. */
class SearchResultAdapter(results: ArrayList<SearchResultItem>) :
    MusicRowAdapter<SearchResultItem>(results, { it.musicName }, { it.singerName }) {
    fun setListener(listener: (Int, Any) -> Unit) {
        itemClickListener = listener
    }
}
