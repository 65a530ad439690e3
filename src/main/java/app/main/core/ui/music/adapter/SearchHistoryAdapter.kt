/*
 * Uses the same row layout as the hot words; setListener replaces whatever tap listener the rows
 * had.
 */
package app.main.core.ui.music.adapter

import core.app.kit.ui.music.adapter.MusicRowAdapter

/** The user's past search words, newest first. */
class SearchHistoryAdapter : MusicRowAdapter<String>(ArrayList(), { it }, { "" }) {
    fun setListener(listener: (Int, Any) -> Unit) {
        itemClickListener = listener
    }
}
