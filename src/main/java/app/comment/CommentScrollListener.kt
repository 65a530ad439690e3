/*
 * Watches the comment list's scroll state and asks CommentActivity's view model for another page.
 * The request is made when the list stops moving with its first item visible, and only when
 * auto-scroll is off and voice is enabled.
 */
package app.comment

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FormBinding
import com.belveza.box.ui.comment.CommentActivity

/** Requests the next page of messages once the list comes to rest at its first item. */
class CommentScrollListener(private val activity: CommentActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Log.d("CommentScrollListener", "---newState:$newState")
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only once scrolling has stopped.
        if (newState == 0) {
            if (!activity.autoScroll && activity.voiceEnabled) {
                if (((activity.binding as FormBinding).recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0) {
                    // autoScroll is set before the page is posted, so further idle events skip
                    // loading while it stays true.
                    activity.autoScroll = true
                    // currentType is pre-incremented and its new value goes to pageTrigger, which
                    // reloads pagedMessages.
                    activity.viewModel.pageTrigger.value = ++activity.currentType
                }
            }
        }
    }
}
