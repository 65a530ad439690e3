/*
 * Names each tab for TabLayoutMediator from the music_tabs string array.
 */
package core.app.kit.ui.music.model

import com.belveza.box.R
import com.belveza.box.ui.music.fragment.MusicMainFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The music home's tab titles, in the pager's order. */
class MusicTabStrategy(private val fragment: MusicMainFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Read per tab through the fragment's resources, so the fragment must be attached. The
        // array needs an entry for each of the three positions, or the indexing throws.
        tab.text = fragment.resources.getStringArray(R.array.music_tabs)[position]
    }
}
