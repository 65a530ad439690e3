/*
 * Shows a toast for each clearing outcome it observes, but only while MusicMainFragment is
 * attached.
 */
package core.app.kit.ui.music.model

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.ui.music.fragment.MusicMainFragment

/** Tells how a clearing of the recently played songs went; the page itself shows the emptied list. */
class ClearResultObserver(private val fragment: MusicMainFragment) : Observer<Result<Boolean>> {
    override fun onChanged(value: Result<Boolean>) {
        if (!fragment.isAdded) return
        // A failure shows its own message; anything else shows the fixed confirmation text.
        ToastUtils.show(value.exceptionOrNull()?.message ?: "已清空最近播放")
    }
}
