/*
 * Builds the play list popup. Each row shows the song's musicName and its singerName, or singer
 * when singerName is empty, and row taps are handed on through dispatchResult. setData attaches
 * the adapter on first use and then replaces the rows. setPlayMode changes only the mode label.
 */
package b.a.a.s

import android.app.Activity
import android.view.View
import app.databinding.PopMusicMenuBinding
import app.ui.dialog.BasePopup
import com.belveza.box.R
import com.belveza.box.bean.Music
import core.app.kit.ui.music.adapter.MusicRowAdapter

/** The player's play list, over the loop mode in force; a tapped song goes to the listener (setListener) as (position, song). */
class MenuDialog(activity: Activity) : BasePopup<PopMusicMenuBinding>(activity) {

    private val adapter by lazy {
        MusicRowAdapter<Music>(ArrayList(), { it.musicName }, { it.singerName.ifEmpty { it.singer } }).apply {
            itemClickListener = { position, song -> dispatchResult(position, song) }
        }
    }

    override fun inflateBinding(): PopMusicMenuBinding = PopMusicMenuBinding.inflate(layoutInflater)

    override fun getWidth(): Int = -1

    override fun getHeight(): Int = -2

    fun setData(songs: List<Music>) {
        // The adapter is attached once, with the first list, so later calls just swap the
        // adapter's data.
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        adapter.setData(songs)
    }

    fun setPlayMode(playMode: Int) {
        binding.tvPlayMode.setText(
            when (playMode) {
                // Only 101 and 103 have labels of their own; any other number shows the normal
                // loop label.
                101 -> R.string.music_loop_single
                103 -> R.string.music_loop_shuffle
                else -> R.string.music_loop_normal
            }
        )
    }

    fun show(anchor: View, gravity: Int) {
        showAtLocation(anchor, gravity)
    }
}
