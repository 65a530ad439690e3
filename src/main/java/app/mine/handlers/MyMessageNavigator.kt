/*
 * Opens the message detail screen from the message list and picks its type from the tapped entry's
 * title.
 */
package app.mine.handlers

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.belveza.box.R
import com.belveza.box.bean.AppMessage
import com.belveza.box.ui.mine.MyMessageFragment

class MyMessageNavigator(private val messageFragment: MyMessageFragment) : Function2<Int, AppMessage, Unit> {
    override fun invoke(pos: Int, item: AppMessage) {
        // The first title opens the detail screen with type 0 and the second with type 1, the
        // values MyMessageInfoFragmentArgs reads; any other title does nothing.
        when (item.title) {
            "\u5e94\u7528\u670d\u52a1" -> {
                messageFragment.findNavController().navigate(
                    R.id.action_my_message_to_message_info, Bundle().apply {
                    putInt("type", 0) }
                )
            }
            "\u5065\u5eb7\u5468\u62a5" -> {
                messageFragment.findNavController().navigate(
                    R.id.action_my_message_to_message_info, Bundle().apply {
                    putInt("type", 1) }
                )
            }
            else -> {}
        }
    }
}
