/*
 * Copies the server's status into MusicPlayerManager.musicStatus only while that is still null and
 * the activity is not finishing. Once it is set, later server copies are ignored.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import app.box.core.player.MusicPlayerManager
import com.belveza.box.bean.MusicStatus
import com.belveza.box.ui.music.MusicPlayActivity

/** The server's copy of the box's status is where the player starts, until the box itself reports. */
class MusicInfoObserver(private val activity: MusicPlayActivity) : Observer<MusicStatus> {
    override fun onChanged(value: MusicStatus) {
        if (!activity.isFinishing && MusicPlayerManager.musicStatus.value == null) MusicPlayerManager.musicStatus.value = value
    }
}
