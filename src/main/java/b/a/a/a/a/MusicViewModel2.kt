/*
 * Keeps the player's screen state and turns its calls into LiveData streams. setDeviceId feeds the
 * id that musicInfoData switches on and reloads the collected songs. addCollect and removeCollect
 * feed the pair that clickData switches on, and sendControl writes its outcome straight to
 * playStateData. A liveData block runs only once its switched LiveData is observed, and each new
 * input moves observers to a fresh block.
 */
package b.a.a.a.a

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.api.MusicApi
import app.box.core.player.MusicPlayerManager
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicList
import com.belveza.box.bean.MusicStatus
import migu.sdk.music.bean.MusicInfo

/**
 * The player's model: the list it was opened with and the song it shows (music, or musicInfo for a searched
 * list), the user's collected songs, and what becomes of its controls and requests.
 */
class MusicViewModel2 {
    var musicList = MusicList()
    var musicInfo = MusicInfo()
    var music = Music()
    var isAutoPlay = true
    var collectedMusics: List<Music> = emptyList()

    /** Why a request failed. */
    val errorData = MutableLiveData<String>()

    /** Whether each control went out to a master box. */
    val playStateData = MutableLiveData<Boolean>()

    /** The user's collected songs. */
    val musicListData: LiveData<List<Music>> = MusicApi.collected

    private val deviceId = MutableLiveData<String>()

    /** What the box plays as the server last heard it, when it has played something. */
    val musicInfoData: LiveData<MusicStatus> = deviceId.switchMap { id ->
        liveData {
            // An empty id emits nothing, so observers keep the status they last had.
            if (id.isEmpty()) return@liveData
            // A success with a null body emits nothing. A failure puts its message into errorData,
            // or its toString when it has no message.
            MusicApi.musicStatus(id).onSuccess { if (it != null) emit(it) }.onFailure { errorData.value = it.message ?: it.toString() }
        }
    }

    /** A song id to collect (true) or to cancel (false). */
    private val collectRequest = MutableLiveData<Pair<String, Boolean>>()

    /** The outcome of each collect or cancel. */
    val clickData: LiveData<Result<List<Music>>> = collectRequest.switchMap { (id, add) ->
        liveData { emit(MusicApi.collect(id, add)) }
    }

    /**
     * Setting the same id again still builds a new block, so the status is fetched again.
     */
    fun setDeviceId(id: String) {
        deviceId.value = id
        MusicApi.loadCollected()
    }

    fun addCollect(info: Music) {
        collectRequest.value = info.musicId to true
    }

    fun removeCollect(musicId: String) {
        collectRequest.value = musicId to false
    }

    fun sendControl(control: MusicControl) {
        // This uses setValue, so it must be called on the main thread.
        playStateData.value = MusicPlayerManager.sendControl(control)
    }
}
