/*
 * Callback for the clear dialog, called with its result code and data.
 */
package core.app.kit.ui.music.model

import app.api.MusicApi
import com.belveza.box.ui.music.fragment.MusicMainFragment

/** The clear dialog's confirm (code 1) clears the recently played songs. */
class ClearHistoryListener(private val fragment: MusicMainFragment) : (Int, Any) -> Unit {
    override fun invoke(code: Int, data: Any) {
        // Any other code, or a fragment that is no longer attached, does nothing.
        if (code == 1 && fragment.isAdded) MusicApi.clearRecords()
    }
}
