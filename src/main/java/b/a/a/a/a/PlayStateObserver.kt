/*
 * Ignores true. On false it shows a toast saying no device is bound and sets the player's play
 * state to paused.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.ui.music.MusicPlayActivity

/** A control that found no master box to go to leaves the player paused. */
class PlayStateObserver(private val activity: MusicPlayActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) return
        ToastUtils.show("当前用户未绑定设备")
        activity.updatePlayState(false)
    }
}
