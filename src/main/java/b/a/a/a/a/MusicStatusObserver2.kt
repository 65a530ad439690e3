/*
 * Copies each reported MusicStatus onto the player: the loop mode (passed with false), the play
 * state, where only playState 1 counts as playing, and the seek bar's progress from
 * currentPlayPoint.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import com.belveza.box.bean.MusicStatus
import com.belveza.box.ui.music.MusicPlayActivity

/** The player shows the box's loop mode, play state and position as it reports them. */
class MusicStatusObserver2(private val activity: MusicPlayActivity) : Observer<MusicStatus> {
    override fun onChanged(value: MusicStatus) {
        activity.setPlayMode(value.playMode, false)
        activity.updatePlayState(value.playState == 1)
        activity.mBinding.seekBarProgress.progress = value.currentPlayPoint
    }
}
