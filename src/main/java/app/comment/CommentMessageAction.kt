/*
 * Handles item events from the message list for a CommentActivity. Position -1 resets playback.
 * Otherwise, action 0 re-posts the message to sendTrigger, and action 1 toggles audio playback of
 * the URL or path held in the message's text. Playback state lives on the activity through
 * playingId, playingPosition and mediaPlayer, so this class owns no state of its own.
 */
package app.comment

import android.media.MediaPlayer
import app.chat.message.adapter.MessageAdapter
import com.belveza.box.bean.Message
import com.belveza.box.ui.comment.CommentActivity

/**
 * Handles an action on a message: position -1 resets playback, action 0 sends
 * the message again, action 1 plays or stops the audio at the message's text.
 */
class CommentMessageAction(private val repository: MessageAdapter, private val activity: CommentActivity) : (Int, Any?, Int) -> Unit  {
    override fun invoke(position: Int, item: Any?, action: Int) {
        // -1 is a sentinel meaning no row; any other position requires item to be a Message, or
        // the cast fails.
        if (position == -1) {
            activity.resetPlayback()
        } else {
            val message = item as Message
            when (action) {
                0 -> {
                    // The upload flag is cleared before posting, because each new value on
                    // sendTrigger runs sendResult's switchMap in CommentViewModel.
                    message.upload = false
                    activity.viewModel.sendTrigger.value = message
                }
                1 -> {
                    activity.playingPosition = position
                    // playingId holds the text of the message now playing, so tapping the same
                    // message again stops it instead of starting a second player.
                    if (activity.playingId == message.text) {
                        activity.stopPlaying()
                    } else {
                        activity.playingId = message.text
                        // A new MediaPlayer is built for each start, with its listeners attached
                        // before setDataSource and prepareAsync.
                        MediaPlayer().apply {
                            setOnErrorListener(PlayerErrorListener(activity))
                            setOnCompletionListener(PlaybackCompletionListener(activity))
                            setOnBufferingUpdateListener(BufferingListener.instance)
                            setOnPreparedListener(PlayerPreparedListener(this))
                            setDataSource(activity.playingId)
                            prepareAsync()
                            // The player is stored on the activity right after prepareAsync, while
                            // preparation may still be pending.
                            activity.mediaPlayer = this
                            // Only the first play of a message posts its mailId to
                            // messageIdTrigger, which drives updateResult; later plays post
                            // nothing.
                            if (!message.played) {
                                message.played = true
                                activity.viewModel.messageIdTrigger.value = message.mailId.toString()
                            }
                        }
                    }
                }
            }
        }
    }
}
