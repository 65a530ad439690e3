/*
 * Fills MusicListFragment's header and song list from one sheet result, after checking that the
 * view still exists.
 */
package core.app.kit.ui.music.model

import app.util3.ToastUtils
import app.util3.loadImage
import com.belveza.box.bean.MusicSheet
import com.belveza.box.ui.music.fragment.MusicListFragment
import core.app.kit.ui.music.adapter.SongListAdapter

/** Shows the sheet that came back: its header and songs; a failure is told. */
class SheetDetailCallback(private val fragment: MusicListFragment) : (Result<MusicSheet>) -> Unit {
    override fun invoke(result: Result<MusicSheet>) {
        // If the view is gone, the result is dropped, including a failure.
        val binding = fragment.bindingOrNull ?: return
        // The return inside getOrElse leaves invoke, so a failure changes nothing on screen.
        val sheet = result.getOrElse {
            ToastUtils.show(it.message ?: "")
            return
        }
        binding.tvListName.text = sheet.name
        binding.tvNum.text = "共${sheet.num}首"
        binding.tvSinger.text = sheet.singer
        // The same picUrl feeds both the background image and the avatar image.
        binding.imgBg.loadImage(fragment.requireActivity(), sheet.picUrl)
        binding.imgAvatar.loadImage(fragment.requireActivity(), sheet.picUrl)
        (binding.recyclerViewSong.adapter as SongListAdapter).setData(sheet.songs)
    }
}
