/*
 * Each position from MusicPlayerManager.progressLiveData becomes a debug log line tagged with the
 * activity's TAG; 42, for example, gives "position 42 s", and no view changes.
 */
package app.box.core.ui.music

import androidx.lifecycle.Observer
import app.util3.LogUtil
import com.belveza.box.ui.music.MusicActivity

/** The mini player has no position to show: the position the box reports is logged under the screen's tag. */
class MusicProgressObserver(private val activity: MusicActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        LogUtil.d("position $value s", activity.TAG)
    }
}
