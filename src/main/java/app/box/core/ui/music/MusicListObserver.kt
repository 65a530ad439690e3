/*
 * A failed Result or a null status is ignored. Otherwise the status is written to the shared
 * musicStatus only while it has no value, so a value already there, such as one the box reported,
 * is never replaced.
 */
package app.box.core.ui.music

import androidx.lifecycle.Observer
import app.box.core.player.MusicPlayerManager
import com.belveza.box.bean.MusicStatus

/** The server's copy of the box's status is where the player starts, until the box itself reports. */
class MusicListObserver : Observer<Result<MusicStatus?>> {
    override fun onChanged(value: Result<MusicStatus?>) {
        val status = value.getOrNull() ?: return
        if (MusicPlayerManager.musicStatus.value == null) MusicPlayerManager.musicStatus.value = status
    }
}
