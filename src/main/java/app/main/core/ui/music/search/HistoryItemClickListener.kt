/*
 * Searches a tapped word again by putting it into the search box first, since the search reads the
 * box; the class is open so hot words share this handling.
 */
package app.main.core.ui.music.search

import com.belveza.box.ui.music.fragment.MusicSearchFragment

/** A tapped search word is searched for again. */
open class HistoryItemClickListener(private val fragment: MusicSearchFragment) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        fragment.binding.editSearch.setText(item as String)
        fragment.performSearch()
    }
}
