/*
 * MediaRecorder error listener that tears down the failed recorder, clears the activity's recorder
 * field and deletes the partial file at playingId. Because the field is cleared, a later release
 * in RecordTouchListener finds no recorder and skips its stop and save path.
 */
package app.comment;

import android.media.MediaRecorder;

import com.belveza.box.ui.comment.CommentActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final CommentActivity activity;
    public final MediaRecorder recorder;

    public RecorderErrorListener(MediaRecorder mediaRecorder, CommentActivity commentActivity) {
        this.recorder = mediaRecorder;
        this.activity = commentActivity;
    }

    @Override // android.media.MediaRecorder.OnErrorListener
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        // Works on the recorder captured at construction rather than the callback's parameter.
        MediaRecorder recorder = this.recorder;
        CommentActivity commentActivity = this.activity;
        Intrinsics.checkNotNullParameter(recorder, "$this_apply");
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        recorder.reset();
        recorder.release();
        commentActivity.recorder = null;
        File file = new File(commentActivity.playingId);
        if (file.exists()) {
            file.delete();
        }
    }
}
