/*
 * Feeds a ViewPager2 three MusicPageFragments, each built by MusicPageFragment.of from its
 * position.
 */
package core.app.kit.ui.music.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import core.app.kit.ui.music.MusicPageFragment

/** The music home's pages: sheets, collected songs, recently played songs (MusicPageFragment.SHEETS…). */
class MusicPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * The page constants and the music_tabs titles use these same three positions.
     */
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = MusicPageFragment.of(position)
}
