/*
 * A plain class, not an androidx ViewModel. Setting playStateEvent runs one server query for the
 * master box, whose Result MusicListObserver takes, and sendControl queues controls for
 * MusicControlObserver.
 */
package app.box.core.ui.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.api.MusicApi
import app.http.repository.UserManager
import com.belveza.box.bean.MusicControl
import com.belveza.box.bean.MusicStatus

/** MusicActivity's model: the box's status as the mini player last showed it, and the controls it sends. */
class MusicViewModel3 {

    var musicStatus = MusicStatus()

    /** Set when the screen opens: asks the server what the master box plays. */
    val playStateEvent = MutableLiveData<Boolean>()

    /**
     * Any value set, true or false, starts a new single-emission block; the device id is read when
     * the event fires, not when the model is built.
     */
    val musicListLiveData: LiveData<Result<MusicStatus?>> = playStateEvent.switchMap {
        liveData { emit(MusicApi.musicStatus(UserManager.masterDeviceLiveData.value?.deviceId ?: "")) }
    }

    /** Each control the mini player sends, until MusicControlObserver hands it to the box. */
    val musicControlLiveData = MutableLiveData<MusicControl>()

    /**
     * setValue dispatches at once to active observers, so each control reaches the box; with no
     * active observer only the last one is kept. It must be called on the main thread.
     */
    fun sendControl(control: MusicControl) {
        musicControlLiveData.value = control
    }
}
