/*
 * Media-player completion listener that logs the end of playback and calls the comment screen's
 * stopPlaying each time a clip finishes.
 */
package app.comment;

import android.media.MediaPlayer;

import app.util3.LogUtil;
import com.belveza.box.ui.comment.CommentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CommentActivity activity;

    public PlaybackCompletionListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CommentActivity commentActivity = this.activity;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        LogUtil.d("---setOnCompletionListener---");
        // Also reached after an error if the player's error listener returns false.
        commentActivity.stopPlaying();
    }
}
