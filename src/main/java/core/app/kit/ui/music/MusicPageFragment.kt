/*
 * Each page is one RecyclerView filled through MusicRowAdapter. The sheets page fetches once,
 * while the other two pages observe a MusicApi LiveData and then ask MusicApi to reload it. A tap
 * posts the choice as a sticky EventBus event and then moves on: to the list destination for a
 * sheet, or to MusicPlayActivity for a song.
 */
package core.app.kit.ui.music

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MusicApi
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicList
import com.belveza.box.bean.MusicSheet
import com.belveza.box.ui.music.MusicPlayActivity
import core.app.kit.ui.music.adapter.MusicRowAdapter
import core.player.api.bean.MusicSheetEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * A page of the music home: the song sheets (a tap opens the sheet's songs), or the user's collected or recently
 * played songs (a tap plays the song, with the page's songs as the list, on the box).
 */
class MusicPageFragment : Fragment() {

    /**
     * Read from the arguments that of sets; requireArguments throws if the fragment was built
     * without them.
     */
    private val page by lazy { requireArguments().getInt(PAGE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view as RecyclerView
        if (page == SHEETS) {
            // For num 12 and singer S, the second line is 12, then the unit character, a space,
            // and then S.
            val adapter = MusicRowAdapter<MusicSheet>(ArrayList(), { it.name }, { "${it.num}首 ${it.singer}" })
            adapter.itemClickListener = { _, sheet -> openSheet(sheet as MusicSheet) }
            list.adapter = adapter
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view's lifecycle scope, so it is cancelled along with the view; a
                // failure without a message shows an empty toast.
                MusicApi.sheets(0).onSuccess { adapter.setData(it) }.onFailure { ToastUtils.show(it.message ?: "") }
            }
        } else {
            val adapter = MusicRowAdapter<Music>(ArrayList(), { it.musicName }, { it.singerName })
            // adapter.items is the list shown at tap time; play copies it before posting.
            adapter.itemClickListener = { _, song -> play(song as Music, adapter.items) }
            list.adapter = adapter
            // Any page other than SHEETS and COLLECTED (here 2) shows the recent records.
            val songs = if (page == COLLECTED) MusicApi.collected else MusicApi.records
            // Observing before the load means the reloaded value is delivered; a value already
            // held arrives once the view is started.
            songs.observe(viewLifecycleOwner) { adapter.setData(it) }
            if (page == COLLECTED) MusicApi.loadCollected() else MusicApi.loadRecords()
        }
    }

    private fun openSheet(sheet: MusicSheet) {
        // Posted sticky, so the destination still finds the event when it subscribes after the
        // navigation.
        EventBus.getDefault().postSticky(MusicSheetEvent(sheet.musicSheetId))
        findNavController().navigate(R.id.action_music_to_list)
    }

    private fun play(song: Music, songs: List<Music>) {
        EventBus.getDefault().postSticky(MusicList(current = song, isPlaying = true, isNewList = true, data = ArrayList(songs)))
        startActivity(Intent(requireContext(), MusicPlayActivity::class.java))
    }

    companion object {
        const val SHEETS = 0
        const val COLLECTED = 1
        const val PAGE = "page"

        fun of(page: Int) = MusicPageFragment().apply { arguments = Bundle().apply { putInt(PAGE, page) } }
    }
}
