/*
 * Media-player error listener that shows a playback-error toast, clears the adapter's playing
 * marker and redraws the row that was playing.
 */
package app.comment;

import android.media.MediaPlayer;

import app.chat.message.adapter.MessageAdapter;
import app.util3.ToastUtils;
import com.belveza.box.ui.comment.CommentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final CommentActivity activity;

    public PlayerErrorListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        CommentActivity commentActivity = this.activity;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        ToastUtils.show("播放音频出现异常");
        MessageAdapter adapter = commentActivity.getAdapter();
        // The activity's own playingPosition identifies the row to redraw after the adapter's
        // marker is reset to -1.
        int position = commentActivity.playingPosition;
        adapter.playingPosition = -1;
        adapter.notifyItemChanged(position);
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // completion listener if one is set.
        return false;
    }
}
