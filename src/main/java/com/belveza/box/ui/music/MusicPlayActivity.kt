/*
 * Shows the song chosen by a posted MusicList and sends play, pause, skip, loop-mode and collect
 * commands through MusicViewModel2, mirroring each choice in the title, singer, cover, buttons and
 * a spinning cover animation. A list keeps its songs and current song in one of two shapes: musics
 * with a MusicInfo when isMigu is set, otherwise musicList with a Music, so nearly every method
 * branches on isMigu to pick the pair. onMusicListEvent fills viewModel.musicList and the current
 * song, which onClick, refreshCollectState and startPlayback then read. Whether a tap resumes or
 * sends a full play command depends on the viewState tag, and the loop buttons follow the playMode
 * held in MusicPlayerManager.musicStatus.
 */
package com.belveza.box.ui.music

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import b.a.a.a.a.ClickObserver
import b.a.a.a.a.ErrorObserver
import b.a.a.a.a.MenuItemListener
import b.a.a.a.a.MusicChangeObserver
import b.a.a.a.a.MusicInfoObserver
import b.a.a.a.a.MusicListObserver2
import b.a.a.a.a.MusicStatusObserver2
import b.a.a.a.a.MusicViewModel2
import b.a.a.a.a.PlayStateObserver
import app.ui.base.BaseActivity
import app.databinding.ActivityMusicPlayBinding
import app.http.repository.UserManager
import app.box.core.player.MusicPlayerManager
import app.util3.LogUtil
import app.util3.loadImage
import b.a.a.s.MenuDialog
import b.a.a.s.PlayHelper
import com.belveza.box.R
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicList
import migu.sdk.music.bean.MusicInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MusicPlayActivity : BaseActivity<ActivityMusicPlayBinding>() {

    val viewModel: MusicViewModel2 by lazy { MusicViewModel2() }
    /**
     * Built on first use; it turns the cover one full turn every 10 seconds at constant speed and
     * repeats without end, so only start, pause, resume and cancel in updatePlayState and
     * onDestroy control it.
     */
    val rotateAnimator: ObjectAnimator by lazy {
        val anim = ObjectAnimator.ofFloat(mBinding.imgMusic, "rotation", 0f, 360f).apply {
            duration = 10_000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
        anim
    }

    val helper: PlayHelper by lazy { PlayHelper(this) }

    /**
     * Built on first use; the listener gets both the dialog and this activity, so the menu can act
     * on the screen.
     */
    val menuDialog: MenuDialog by lazy {
        MenuDialog(this).apply {
            setListener(MenuItemListener(this, this@MusicPlayActivity))
        }
    }

    /** Only this screen takes the MusicList that the screens before post sticky. */
    override fun isEventBusEnabled(): Boolean = true

    /** The binding under the name this screen reads. */
    val mBinding: ActivityMusicPlayBinding get() = binding

    override fun createBinding(savedInstanceState: Bundle?): ActivityMusicPlayBinding =
        ActivityMusicPlayBinding.inflate(layoutInflater)

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        mBinding.seekBarProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Formats progress as seconds into mm:ss, padding each part below 10 with a zero. For
            // example, 125 gives 2 and 5, shown as 02:05, and 6000 gives 100:00 because minutes
            // above 9 are printed unpadded.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val minute = progress / 60
                val second = progress % 60
                val endString = "${if (minute > 9) minute else "0$minute"}:${if (second > 9) second else "0$second"}"
                mBinding.tvEnd.text = endString
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Lifecycle-bound observers, so updates stop when this screen is destroyed; the player's
        // status and song-change data are shared through MusicPlayerManager.
        viewModel.clickData.observe(this, ClickObserver(this))
        viewModel.musicListData.observe(this, MusicListObserver2(this))
        viewModel.musicInfoData.observe(this, MusicInfoObserver(this))
        viewModel.playStateData.observe(this, PlayStateObserver(this))
        viewModel.errorData.observe(this, ErrorObserver())
        MusicPlayerManager.musicStatus.observe(this, MusicStatusObserver2(this))
        MusicPlayerManager.musicChangeData.observe(this, MusicChangeObserver(this))
        // With no master device, or a master device with no id, the view model gets an empty id.
        viewModel.setDeviceId(UserManager.masterDeviceLiveData.value?.deviceId ?: "")
    }

    fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgBtn_back -> {
                finish()
            }
            R.id.img_collect -> {
                // A selected button means the song is collected, so a tap removes it by the
                // current song's id; otherwise a Music is built from the current song's id, name
                // and cover and added.
                if (mBinding.imgCollect.isSelected) {
                    viewModel.removeCollect(
                        if (viewModel.musicList.isMigu) {
                            viewModel.musicInfo.musicId
                        } else {
                            viewModel.music.musicId
                        }
                    )
                } else {
                    val info = Music(
                        if (viewModel.musicList.isMigu) {
                            viewModel.musicInfo.musicId
                        } else {
                            viewModel.music.musicId
                        }
                    ).apply {
                        if (viewModel.musicList.isMigu) {
                            musicId = viewModel.musicInfo.musicId
                            musicName = viewModel.musicInfo.musicName
                            picUrl = viewModel.musicInfo.picUrl
                        } else {
                            musicId = viewModel.music.musicId
                            musicName = viewModel.music.musicName
                            picUrl = viewModel.music.picUrl
                        }

                    }
                    viewModel.addCollect(info)
                }
                // Only isSelected flips here; the collect and collected images are set by
                // refreshCollectState.
                mBinding.imgCollect.isSelected = !mBinding.imgCollect.isSelected
            }
            R.id.img_pre -> {
                LogUtil.d("上一首")
                // A playState of 1 means the device is playing: skip is sent and the shown song is
                // moved locally; otherwise the tap only starts playback.
                if (MusicPlayerManager.musicStatus.value?.playState == 1) {
                    viewModel.sendControl(MusicControl(type = "last"))
                    val tmp: List<Music> = if (viewModel.musicList.isMigu) {
                        viewModel.musicList.musics
                    } else {
                        viewModel.musicList.musicList
                    }
                    val currentId = if (viewModel.musicList.isMigu) viewModel.musicInfo.musicId else viewModel.music.musicId
                    // Walks the list keeping the last entry whose id differs from the current one,
                    // so when the current id is hit, last is the entry before it. With A, B, C and
                    // current B the choice is A; with current A, last is still null and falls back
                    // to C. If the current id is not in the list, setCurrent is never called and
                    // the old song is shown again.
                    var last: Music? = null
                    for (item in tmp) {
                        if (item.musicId != currentId) {
                            last = item
                        } else {
                            // the first entry wraps around to the end of the list
                            last = last ?: tmp.last()
                            setCurrent(last)
                            break
                        }
                    }
                    // Redraws title, singer and cover from whichever current song setCurrent just
                    // replaced.
                    with(mBinding) {
                        tvTitle.text = if (viewModel.musicList.isMigu) viewModel.musicInfo.musicName else viewModel.music.musicName
                        tvSinger.text = if (viewModel.musicList.isMigu) viewModel.musicInfo.singerName else viewModel.music.singerName
                        loadImage(imgMusic, this@MusicPlayActivity, if (viewModel.musicList.isMigu) viewModel.musicInfo.picUrl else viewModel.music.picUrl)
                    }
                    return
                } else {
                    startPlayback(false)
                }
            }
            R.id.img_next -> {
                LogUtil.d("下一首")
                if (MusicPlayerManager.musicStatus.value?.playState == 1) {
                    viewModel.sendControl(MusicControl(type = "next"))
                    val tmp = if (viewModel.musicList.isMigu) {
                        viewModel.musicList.musics
                    } else {
                        viewModel.musicList.musicList
                    }
                    val currentId = if (viewModel.musicList.isMigu) viewModel.musicInfo.musicId else viewModel.music.musicId
                    // The flag is raised on the current id, so the following entry becomes
                    // current. With A, B, C and current A the choice is B. If the id is absent,
                    // the first entry is used, and an empty list makes tmp[0] throw.
                    var next = false
                    for (item in tmp) {
                        if (next) {
                            setCurrent(item)
                            break
                        }
                        if (item.musicId == currentId) {
                            next = true
                        }
                    }
                    if (!next) {
                        setCurrent(tmp[0])
                    }
                    with(mBinding) {
                        tvTitle.text = if (viewModel.musicList.isMigu) viewModel.musicInfo.musicName else viewModel.music.musicName
                        tvSinger.text = if (viewModel.musicList.isMigu) viewModel.musicInfo.singerName else viewModel.music.singerName
                        loadImage(imgMusic, this@MusicPlayActivity, if (viewModel.musicList.isMigu) viewModel.musicInfo.picUrl else viewModel.music.picUrl)
                    }
                    return
                } else {
                    startPlayback(false)
                }
            }
            R.id.view_state -> {
                // A selected state button means playing, as set by updatePlayState, so a tap
                // pauses and the icon and animation follow at once, without waiting for the
                // device.
                if (mBinding.viewState.isSelected) {
                    LogUtil.d("暂停")
                    viewModel.sendControl(MusicControl(type = "pause"))
                    updatePlayState(false)
                } else {
                    startPlayback(false)
                }
            }
            R.id.img_loop_single -> {
                LogUtil.d("单曲循环")
                // Each loop button sends its mode as a string and stores the same number in the
                // shared status, so the menu and later events read the new mode.
                viewModel.sendControl(MusicControl(loopMode = "101"))
                setPlayMode(101, true)
            }
            R.id.img_loop_normal -> {
                LogUtil.d("菜单循环")
                viewModel.sendControl(MusicControl(loopMode = "102"))
                setPlayMode(102, true)
            }
            R.id.img_loop_shuffle -> {
                LogUtil.d("随机播放")
                viewModel.sendControl(MusicControl(loopMode = "103"))
                setPlayMode(103, true)
            }
            R.id.img_menu -> {
                viewModel.musicList.let {
                    menuDialog.setData(
                        if (viewModel.musicList.isMigu) {
                            it.musics
                        } else {
                            it.musicList
                        }
                    )
                    // With no status yet, the menu shows mode 102, the same default used elsewhere
                    // on this screen.
                    menuDialog.setPlayMode(MusicPlayerManager.musicStatus.value?.playMode ?: 102)
                    menuDialog.show(mBinding.imgMenu, Gravity.BOTTOM)
                }
            }
        }
    }

    /**
     * Delivered on the main thread, and sticky, so a MusicList posted before this screen registers
     * still arrives here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMusicListEvent(musicList: MusicList) {
        LogUtil.d("-----------------onMusicListEvent:::::${System.currentTimeMillis()}")
        viewModel.isAutoPlay = false
        // Shows the player's current mode without writing it back; with no status, mode 102 is
        // shown.
        setPlayMode(MusicPlayerManager.musicStatus.value?.playMode ?: 102, false)
        // Removing the sticky event stops it from being handed again to this or any later
        // subscriber.
        eventBus.removeStickyEvent(musicList)
        viewModel.musicList = musicList
        if (musicList.isMigu) {
            viewModel.musicInfo = musicList.musicInfo
            mBinding.tvTitle.text = viewModel.musicInfo.musicName
            mBinding.tvSinger.text = viewModel.musicInfo.singerName
            loadImage(mBinding.imgMusic, this, viewModel.musicInfo.picUrl)
        } else {
            viewModel.music = musicList.music
            with(mBinding) {
                tvTitle.text = viewModel.music.musicName
                tvSinger.text = viewModel.music.singerName
                loadImage(imgMusic, this@MusicPlayActivity, viewModel.music.picUrl)
            }
        }

        // A list marked isPlay forces a full play command through startPlayback(true); otherwise
        // the controls just match whether the player reports playState 1.
        if (musicList.isPlay) {
            startPlayback(true)
        } else {
            updatePlayState(MusicPlayerManager.musicStatus.value?.playState == 1)
        }
    }

    /**
     * Starts from the not-collected look and switches to collected only when an entry in
     * collectedMusics has the current song's id.
     */
    fun refreshCollectState() {
        val id = if (viewModel.musicList.isMigu) {
            viewModel.musicInfo.musicId
        } else {
            viewModel.music.musicId
        }
        mBinding.imgCollect.isSelected = false
        mBinding.imgCollect.setImageResource(R.mipmap.collect)
        for (item in viewModel.collectedMusics) {
            if (item.musicId == id) {
                mBinding.imgCollect.isSelected = true
                mBinding.imgCollect.setImageResource(R.mipmap.collected)
                break
            }
        }
    }

    /**
     * Once the viewState tag is true, a user tap only sends a bare play to resume. The first
     * start, and any start with isAuto true, sends the song id, the whole list and loop mode 102,
     * and resets the loop buttons to 102. Every path then shows the playing state.
     */
    fun startPlayback(isAuto: Boolean) {
        if (mBinding.viewState.tag == true && !isAuto) {
            viewModel.sendControl(MusicControl(type = "play"))
        } else {
            mBinding.viewState.tag = true
            val current = if (viewModel.musicList.isMigu) viewModel.musicInfo.musicId else viewModel.music.musicId
            viewModel.sendControl(MusicControl(type = "play", musicId = current, loopMode = "102", playlist = if (viewModel.musicList.isMigu) {
                viewModel.musicList.musics
            } else {
                viewModel.musicList.musicList
            }))
            setPlayMode(102, true)
        }
        updatePlayState(true)
    }

    /**
     * The mode is written into the held musicStatus object in place, so its observers are not
     * notified; with no status value, nothing is stored and only the buttons change. Any mode
     * besides 101, 102 and 103, such as INITIAL_PLAY_MODE 0, clears all three buttons.
     */
    fun setPlayMode(playMode: Int, isUpdateFlag: Boolean) {
        if (isUpdateFlag) {
            MusicPlayerManager.musicStatus.value?.playMode = playMode
        }
        when (playMode) {
            101 -> { // 单
                mBinding.imgLoopSingle.isSelected = true
                mBinding.imgLoopNormal.isSelected = false
                mBinding.imgLoopShuffle.isSelected = false
            }
            102 -> { // 顺
                mBinding.imgLoopSingle.isSelected = false
                mBinding.imgLoopNormal.isSelected = true
                mBinding.imgLoopShuffle.isSelected = false
            }
            103 -> { // 随
                mBinding.imgLoopSingle.isSelected = false
                mBinding.imgLoopNormal.isSelected = false
                mBinding.imgLoopShuffle.isSelected = true
            }
            else -> {
                mBinding.imgLoopSingle.isSelected = false
                mBinding.imgLoopNormal.isSelected = false
                mBinding.imgLoopShuffle.isSelected = false
            }
        }
    }

    fun updatePlayState(playing: Boolean) {
        if (playing) {
            mBinding.imgState.setImageResource(R.mipmap.music_pause_normal)
            // A paused animator still counts as started, so after a pause this resumes the turn
            // instead of restarting it.
            if (rotateAnimator.isStarted) {
                rotateAnimator.resume()
            } else {
                rotateAnimator.start()
            }
        } else {
            mBinding.imgState.setImageResource(R.mipmap.music_play_start)
            // Cancel and start put the cover back to 0 degrees, and the pause holds it there while
            // keeping the animator started for the next resume.
            rotateAnimator.cancel()
            rotateAnimator.start()
            rotateAnimator.pause()
        }
        // The tag is set on every call, so after the first state change taps on the state button
        // resume instead of sending the full play command.
        with(mBinding.viewState) {
            isSelected = playing
            tag = true
        }
    }

    /** Makes a song of the list the one shown: musicInfo for an isMigu list, otherwise music. */
    fun setCurrent(item: Music) {
        // The new MusicInfo copies only the id, name, singer and cover of the list entry.
        if (viewModel.musicList.isMigu) {
            viewModel.musicInfo = MusicInfo().also {
                it.musicId = item.musicId
                it.musicName = item.musicName
                it.singerName = item.singerName
                it.picUrl = item.picUrl
            }
        } else {
            viewModel.music = item
        }
    }

    override fun onDestroy() {
        // Stops the endlessly repeating animation before the screen goes away; if the animator was
        // never used, this access creates it first.
        rotateAnimator.cancel()
        super.onDestroy()
    }

    fun onRetainState() {
    }

    companion object {
        const val INITIAL_PLAY_MODE = 0
    }
}
