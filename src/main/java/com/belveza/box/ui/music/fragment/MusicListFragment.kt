/*
 * Shows one song sheet: a collapsing header with the sheet name, count, singer and images, above a
 * list of songs. A sticky MusicSheetEvent carrying a sheet id arrives on the main thread. It
 * clears the header and starts a sheet request whose callback is given this fragment. The song
 * adapter is built from the view model's data, and the play button reads the same data. Play posts
 * that list as a sticky MusicList and then opens MusicPlayActivity.
 */
package com.belveza.box.ui.music.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentMusicListBinding
import app.ui.base.BaseFragment
import core.app.kit.ui.music.adapter.SongListAdapter
import core.app.kit.ui.music.model.AppBarOffsetListener
import core.app.kit.ui.music.model.MusicListViewModel
import core.app.kit.ui.music.model.SheetDetailCallback
import core.app.kit.ui.music.model.SongItemClickListener
import app.util3.loadImage
import core.common.requestMusicSheet
import core.player.api.bean.MusicSheetEvent
import com.belveza.box.R
import com.belveza.box.bean.MusicList
import com.belveza.box.ui.music.MusicPlayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description 歌单页
 */

class MusicListFragment: BaseFragment<FragmentMusicListBinding>(), CoroutineScope by MainScope(), View.OnClickListener {

    private val vm: MusicListViewModel by lazy { MusicListViewModel() }
    /**
     * Built on first use from vm.data, the same property the play button reads, so both work from
     * the view model's song data.
     */
    private val mAdapter: SongListAdapter by lazy { SongListAdapter(vm.data).apply {
        this.setOnItemClickListener(SongItemClickListener(this@MusicListFragment)) }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentMusicListBinding =
        FragmentMusicListBinding.inflate(layoutInflater)

    override fun loadData() {
        binding.imgPlay.setOnClickListener(this)
        binding.imgBtnBack.setOnClickListener(this)
        binding.recyclerViewSong.adapter = mAdapter
        // Header collapse offsets go to AppBarOffsetListener, which is handed this fragment.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.imgBtn_back ->{
                // navigateUp returns false when there is no back stack entry to pop, so the host
                // activity is closed instead.
                if(!findNavController().navigateUp())
                    activity?.finish()
            }
            R.id.img_play ->{
                // An empty list has nothing to play, and vm.data[0] below would throw on it.
                if(vm.data.isEmpty()) return
                // Posted sticky because the player activity starts only on the next line, and a
                // sticky event still reaches it once it subscribes. For a list of 5 songs, current
                // is song 0 and all 5 go along as data.
                getEventBus().postSticky(MusicList(current = vm.data[0], isPlaying = true, isNewList = true, data = vm.data))
                activity?.let { it.startActivity(Intent(it, MusicPlayActivity::class.java)) }
            }
        }
    }


    /**
     * sticky = true also delivers an event that was posted before this fragment subscribed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MusicSheetEvent) {
        // Removed at once so a later subscriber or re-registration does not load the same sheet
        // again.
        getEventBus().removeStickyEvent(event)
        // The old header values are blanked before the request so a previous sheet does not show
        // while the new one loads.
        binding.tvListName.text = null
        binding.tvNum.text = null
        binding.tvSinger.text = null
        binding.imgBg.loadImage(requireActivity(), null)
        binding.imgAvatar.loadImage(requireActivity(), null)
        requestMusicSheet(event.musicSheetId, "0", "20", "M", SheetDetailCallback(this))
    }

    override fun useEventBus(): Boolean = true


    companion object{
        const val START_INDEX = 0
    }
}
