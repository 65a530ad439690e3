/*
 * Fades MusicListFragment's avatar as its app bar collapses.
 */
package core.app.kit.ui.music.model

import com.belveza.box.ui.music.fragment.MusicListFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/** The sheet's header fades as the app bar collapses. */
class AppBarOffsetListener(private val fragment: MusicListFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        // The offset runs from 0 down to minus the range, so a range of 300 at offset -150 gives
        // alpha 0.5. A zero range keeps the avatar opaque, and a view that is gone is skipped.
        fragment.bindingOrNull?.imgAvatar?.alpha = if (range == 0) 1f else 1f - abs(verticalOffset).toFloat() / range
    }
}
