/*
 * On failure it toasts the message and calls refreshCollectState. On success it toasts a message
 * chosen by imgCollect's selected state when the answer arrives.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.bean.Music
import com.belveza.box.ui.music.MusicPlayActivity

/** Tells how a collect or cancel went; a failed one puts the button back to what is collected. */
class ClickObserver(private val activity: MusicPlayActivity) : Observer<Result<List<Music>>> {
    override fun onChanged(value: Result<List<Music>>) {
        value.onFailure {
            ToastUtils.show(it.message ?: "")
            activity.refreshCollectState()
        }.onSuccess {
            ToastUtils.show(if (activity.mBinding.imgCollect.isSelected) "已收藏" else "已取消收藏")
        }
    }
}
