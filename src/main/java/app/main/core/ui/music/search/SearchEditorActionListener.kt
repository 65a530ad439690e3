/*
 * Turns the keyboard's search key into a search, closing the keyboard first.
 */
package app.main.core.ui.music.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.belveza.box.ui.music.fragment.MusicSearchFragment

/** The keyboard's search key searches for what the box holds. */
class SearchEditorActionListener(private val fragment: MusicSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false leaves other actions to the default handling; the true below marks the
        // search key as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard()
        fragment.performSearch()
        return true
    }
}
