/*
 * Each MusicControl posted to MusicViewModel3.musicControlLiveData goes to
 * MusicPlayerManager.sendControl; when that returns false because no master box is set, a toast is
 * shown and the control is dropped.
 */
package app.box.core.ui.music

import androidx.lifecycle.Observer
import app.box.core.player.MusicPlayerManager
import app.util3.ToastUtils
import com.belveza.box.bean.MusicControl

/** Sends each control of the mini player to the master box. */
class MusicControlObserver : Observer<MusicControl> {
    override fun onChanged(value: MusicControl) {
        if (!MusicPlayerManager.sendControl(value)) ToastUtils.show("当前用户未绑定设备")
    }
}
