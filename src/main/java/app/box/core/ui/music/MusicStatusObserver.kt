/*
 * Forwards each MusicStatus unchanged to the activity it was built with; drawing the mini player
 * is left to MusicActivity.updateMusicStatus.
 */
package app.box.core.ui.music

import androidx.lifecycle.Observer
import com.belveza.box.bean.MusicStatus
import com.belveza.box.ui.music.MusicActivity

/** The mini player shows each status the box reports. */
class MusicStatusObserver(private val activity: MusicActivity) : Observer<MusicStatus> {
    override fun onChanged(value: MusicStatus) {
        activity.updateMusicStatus(value)
    }
}
