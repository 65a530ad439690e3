/*
 * Lists plain words: each word is its row's main text, and the second text is empty.
 */
package app.main.core.ui.music.adapter

import core.app.kit.ui.music.adapter.MusicRowAdapter

/** The words most searched for. */
class HotSearchAdapter : MusicRowAdapter<String>(ArrayList(), { it }, { "" }) {
    fun setListener(listener: (Int, Any) -> Unit) {
        itemClickListener = listener
    }
}
