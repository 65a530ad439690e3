/*
 * Starts playback as soon as the captured media player reports that it is prepared.
 */
package app.comment;

import android.media.MediaPlayer;

import com.belveza.box.ui.comment.CommentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MediaPlayer player;

    public PlayerPreparedListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Starts the player captured at construction rather than the callback's parameter.
        MediaPlayer player = this.player;
        Intrinsics.checkNotNullParameter(player, "$this_apply");
        player.start();
    }
}
