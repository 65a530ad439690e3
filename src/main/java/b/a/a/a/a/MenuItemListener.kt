/*
 * Sends a play command for the tapped song together with the current list, marks the player as
 * playing at once and closes the menu.
 */
package b.a.a.a.a

import b.a.a.s.MenuDialog
import com.belveza.box.bean.Music
import com.belveza.box.bean.MusicControl
import com.belveza.box.ui.music.MusicPlayActivity

/** A song tapped in the play list plays on the box, in the same list; the box's status then shows it. */
class MenuItemListener(private val dialog: MenuDialog, private val activity: MusicPlayActivity) : (Int, Any) -> Unit {
    override fun invoke(position: Int, item: Any) {
        val vm = activity.viewModel
        // isMigu decides which of the two lists is sent with the command.
        val songs = if (vm.musicList.isMigu) vm.musicList.musics else vm.musicList.musicList
        vm.sendControl(MusicControl(type = "play", musicId = (item as Music).musicId, playlist = songs))
        activity.updatePlayState(true)
        dialog.dismiss()
    }
}
