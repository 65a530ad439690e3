/*
 * Shared media-player listener that only writes each buffering progress value to the debug log,
 * followed by a percent sign.
 */
package app.comment;

import android.media.MediaPlayer;

import app.util3.LogUtil;
import com.belveza.box.ui.comment.CommentActivity;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public static final BufferingListener instance = new BufferingListener();

    @Override // android.media.MediaPlayer.OnBufferingUpdateListener
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        LogUtil.d("音频缓存进度" + percent + '%');
    }
}
