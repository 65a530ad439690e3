/*
 * Permission callback that starts a voice recording on the comment screen once audio permission is
 * granted, or shows a no-permission toast otherwise. It creates a uniquely named .aac temp file
 * under the app's external Audio directory, then stores the file path in playingId and the current
 * time in recordStartTime. It then configures, prepares and starts a MediaRecorder and keeps it in
 * the activity's recorder field. RecordTouchListener later stops that recorder and reads these
 * fields on release.
 */
package app.comment;

import android.media.MediaRecorder;

import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.ui.comment.CommentActivity;

import com.permissionx.guolindev.callback.RequestCallback;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class RecordPermissionCallback implements RequestCallback {
    public final CommentActivity activity;

    public RecordPermissionCallback(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // e.j.a.a.RequestCallback
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        try {
            CommentActivity commentActivity = this.activity;
            Intrinsics.checkNotNullParameter(commentActivity, "this$0");
            if (allGranted) {
                // The file name gets a timestamp with second resolution; createTempFile adds its
                // own unique part, so two recordings in the same second still get different files.
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(\"yyyyMMdd_HHmmss\").format(Date())");
                File createTempFile = File.createTempFile("Audio_" + format + "_", ".aac", commentActivity.getExternalFilesDir("Audio"));
                String absolutePath = createTempFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "absolutePath");
                commentActivity.playingId = absolutePath;
                // Set before the recorder starts; RecordTouchListener measures the recording
                // length from this value.
                commentActivity.recordStartTime = System.currentTimeMillis();
                MediaRecorder mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(1);
                mediaRecorder.setOutputFormat(2);
                mediaRecorder.setAudioEncoder(3);
                // 44100 Hz sampling at 192000 bit/s.
                mediaRecorder.setAudioSamplingRate(44100);
                mediaRecorder.setAudioEncodingBitRate(192000);
                // Recording is capped at 15000 ms, that is 15 seconds.
                mediaRecorder.setMaxDuration(15000);
                mediaRecorder.setOutputFile(commentActivity.playingId);
                // If the recorder reports an error, RecorderErrorListener releases it and deletes
                // the file at playingId.
                mediaRecorder.setOnErrorListener(new RecorderErrorListener(mediaRecorder, commentActivity));
                // prepare must follow all the setters and precede start.
                mediaRecorder.prepare();
                mediaRecorder.start();
                // Stored only after start returns, so if any earlier step throws, the recorder
                // field stays as it was.
                commentActivity.recorder = mediaRecorder;
                return;
            }
            String string = commentActivity.getString(R.string.no_permission_to_start_record);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_permission_to_start_record)");
            ToastUtils.show(string);
        } catch (Throwable thrown) {
            // Any failure, including the checked IOException from createTempFile or prepare,
            // propagates from onResult as an undeclared throw.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable, so this line
        // always throws and never returns.
        throw (T) thrown;
    }
}
