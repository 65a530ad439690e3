/*
 * Shows the current track's title, singer, cover and a play/pause button, and lets the user pause,
 * resume, skip or open the full player. initData wires a custom navigator into the nav_music host,
 * then subscribes to the view model's list and control data and to the shared player's status and
 * progress. updateMusicStatus copies each status into the view model, and every click branch reads
 * it back from there. The button's isSelected and tag carry the play state between updatePlayState
 * and onClick.
 */
package com.belveza.box.ui.music

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityMusicBinding
import app.box.core.navigation.MusicNavigationListener
import app.box.core.player.MusicPlayerManager
import app.ui.base.BaseActivity
import app.box.core.ui.music.MusicControlObserver
import app.box.core.ui.music.MusicListObserver
import app.box.core.ui.music.MusicProgressObserver
import app.box.core.ui.music.MusicStatusObserver
import app.box.core.ui.music.MusicViewModel3
import app.util3.ImageLoader
import com.belveza.box.R
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicList
import com.belveza.box.bean.MusicStatus

class MusicActivity : BaseActivity<ActivityMusicBinding>() {

    /**
     * Built on first access; its musicStatus is the last status updateMusicStatus stored, and
     * every click branch reads it.
     */
    private val viewModel by lazy {
        MusicViewModel3()
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val navController = Navigation.findNavController(this, R.id.nav_music)
        // The cast expects nav_music to host a NavHostFragment; its child fragment manager is
        // handed to the listener.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_music) as NavHostFragment
        val childFragmentManager = fragment.childFragmentManager
        val listener =
            MusicNavigationListener(
                this,
                childFragmentManager,
                R.id.nav_music
            )
        // The custom navigator has to be registered before the graph is set
        navController.navigatorProvider.addNavigator(listener)
        navController.setGraph(R.xml.nav_music, null)

        viewModel.musicListLiveData.observe(this, MusicListObserver())
        viewModel.musicControlLiveData.observe(this, MusicControlObserver())
        MusicPlayerManager.musicStatus.observe(this, MusicStatusObserver(this))
        // Applies any status the player already holds right away, so the labels and button are
        // filled during initData; skipped when no status exists yet.
        MusicPlayerManager.musicStatus.value?.let {
            updateMusicStatus(it)
        }
        MusicPlayerManager.progressLiveData.observe(this, MusicProgressObserver(this))
        viewModel.playStateEvent.value = true
    }

    fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_music -> {
                // A sticky post stays available after delivery, so a subscriber that registers
                // later, such as the activity started next, still receives the current track and
                // its list.
                eventBus.postSticky(
                    MusicList(
                        Music(
                            viewModel.musicStatus.singer,
                            viewModel.musicStatus.musicPic
                        ).also {
                            it.musicId = viewModel.musicStatus.musicId
                            it.musicName = viewModel.musicStatus.musicName
                            it.singerName = viewModel.musicStatus.singer
                            it.picUrl = viewModel.musicStatus.musicPic
                        }, musics = viewModel.musicStatus.musics
                    )
                )
                startActivity(Intent(this, MusicPlayActivity::class.java))
            }

            R.id.img_play -> {
                // isSelected true means the button shows the playing state, so a tap pauses.
                if (binding.imgPlay.isSelected) {
                    viewModel.sendControl(MusicControl(command = "pause"))
                } else {
                    // tag becomes true the first time updatePlayState(true) runs and is never
                    // cleared; once set, a bare play resumes, while before that the play command
                    // carries action 102 with the current musicId and list.
                    if (binding.imgPlay.tag == true) {
                        viewModel.sendControl(MusicControl(command = "play"))
                    } else {
                        viewModel.sendControl(
                            MusicControl(
                                command = "play",
                                action = "102",
                                ids = viewModel.musicStatus.musicId,
                                musics = viewModel.musicStatus.musics
                            )
                        )
                    }
                }
                // Flips the button from its state before the tap, without waiting for a new
                // status.
                updatePlayState(!binding.imgPlay.isSelected)
            }

            R.id.img_pre -> {
                // While paused, previous only resumes with play instead of moving back a track;
                // either way the button then shows playing.
                if (binding.imgPlay.isSelected) {
                    viewModel.sendControl(MusicControl(command = "last"))
                } else {
                    viewModel.sendControl(MusicControl(command = "play"))
                }
                binding.imgPlay.isSelected = true
                updatePlayState(true)
            }

            R.id.img_next -> {
                // Same rule as previous: next skips only while playing, otherwise it resumes.
                if (binding.imgPlay.isSelected) {
                    viewModel.sendControl(MusicControl(command = "next"))
                } else {
                    viewModel.sendControl(MusicControl(command = "play"))
                }
                updatePlayState(true)
            }
        }
    }

    override fun createBinding(savedInstanceState: Bundle?): ActivityMusicBinding {
        return ActivityMusicBinding.inflate(layoutInflater)
    }

    /**
     * isSelected mirrors playState and is what onClick reads; tag is only ever set to true here,
     * never reset.
     */
    fun updatePlayState(playState: Boolean) {
        if (playState) { //正在播放
            binding.imgPlay.setImageResource(R.mipmap.music_pause_circle)
            binding.imgPlay.tag = true
        } else { //暂停
            binding.imgPlay.setImageResource(R.mipmap.music_play_start)
        }
        binding.imgPlay.isSelected = playState
    }

    fun updateMusicStatus(musicStatus: MusicStatus) {
        viewModel.musicStatus = musicStatus
        ImageLoader.load(binding.imgMusic, this, musicStatus.musicPic)
        binding.tvMusicName.text = musicStatus.musicName
        binding.tvSinger.text = musicStatus.singer
        // A playState of 1 counts as playing; any other value shows the paused icon.
        updatePlayState(musicStatus.playState == 1)
    }
}
