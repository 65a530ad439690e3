/*
 * Receives a search's outcome while the screen's view exists, and either toasts the error or shows
 * the results.
 */
package app.main.core.ui.music.search

import android.view.View
import app.media.sdk.model.SearchResultItem
import app.util3.ToastUtils
import com.belveza.box.ui.music.fragment.MusicSearchFragment

/** Shows the songs a search found in place of the history and hot words; a failed search is told. */
class SearchResultCallback(private val fragment: MusicSearchFragment) : (Result<List<SearchResultItem>>) -> Unit {
    override fun invoke(result: Result<List<SearchResultItem>>) {
        // A null binding means the view is gone, so the result is dropped.
        val binding = fragment.bindingOrNull ?: return
        val found = result.getOrElse {
            ToastUtils.show(it.message ?: "")
            return
        }
        // An empty result still replaces the lists, leaving an empty list on screen.
        if (found.isEmpty()) ToastUtils.show("没有找到相关歌曲")
        fragment.searchResultAdapter.setData(found)
        binding.groupSearch.visibility = View.GONE
        binding.recyclerViewSearch.visibility = View.VISIBLE
    }
}
