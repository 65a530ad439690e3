/*
 * Relays MusicApi.recordCleared into clearResult for the music home.
 */
package core.app.kit.ui.music.model

import androidx.lifecycle.MediatorLiveData
import app.api.MusicApi

/** The music home's model: the outcome of each clearing of the recently played songs from its start on. */
class MusicMainViewModel {
    val clearResult = MediatorLiveData<Result<Boolean>>().apply {
        // An outcome from before this screen is handed on once when observed: that one is no news here.
        var replay = MusicApi.recordCleared.value != null
        // The flag is read once, at construction. The source is only observed while clearResult
        // has an active observer.
        addSource(MusicApi.recordCleared) { if (replay) replay = false else value = it }
    }
}
