/*
 * On every new list, stores the collected songs in the view model first, then calls
 * refreshCollectState.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import com.belveza.box.bean.Music
import com.belveza.box.ui.music.MusicPlayActivity

/** The collect button follows the user's collected songs. */
class MusicListObserver2(private val activity: MusicPlayActivity) : Observer<List<Music>> {
    override fun onChanged(value: List<Music>) {
        activity.viewModel.collectedMusics = value
        activity.refreshCollectState()
    }
}
