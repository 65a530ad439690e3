/*
 * Observes the box's song id. On a real change it rebuilds the shown song from
 * MusicPlayerManager.musicStatus, updates the title, singer and cover, then refreshes the collect
 * state.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import app.box.core.player.MusicPlayerManager
import app.util3.loadImage
import com.belveza.box.bean.Music
import com.belveza.box.ui.music.MusicPlayActivity

/**
 * When the box reports a song other than the one shown (it moved on, or played another), the player shows that
 * song. The song reported before the player opened is no change: the list the player opens with comes after it.
 */
class MusicChangeObserver(private val activity: MusicPlayActivity) : Observer<String> {
    /**
     * Read once when the observer is made. The first onChanged clears it, so only the first value
     * is compared with it.
     */
    private var before: String? = MusicPlayerManager.musicStatus.value?.musicId

    override fun onChanged(value: String) {
        val was = before
        before = null
        if (value == was || value.isEmpty()) return
        val vm = activity.viewModel
        // The shown id comes from musicInfo when isMigu is true and from music otherwise. A
        // matching value means nothing has changed.
        if (value == (if (vm.musicList.isMigu) vm.musicInfo.musicId else vm.music.musicId)) return
        val status = MusicPlayerManager.musicStatus.value ?: return
        activity.setCurrent(Music(status.singer, status.musicPic).also {
            it.musicId = status.musicId
            it.musicName = status.musicName
            it.singerName = status.singer
            it.picUrl = status.musicPic
        })
        with(activity.mBinding) {
            tvTitle.text = status.musicName
            tvSinger.text = status.singer
            imgMusic.loadImage(activity, status.musicPic)
        }
        activity.refreshCollectState()
    }
}
