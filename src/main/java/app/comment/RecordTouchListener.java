/*
 * Touch handler for the hold-to-record button on the comment screen. Pressing starts the voice
 * animation, shows the recording overlay and requests the audio permission, and
 * RecordPermissionCallback starts the MediaRecorder once permission is granted. Moving above the
 * button's top edge switches the overlay to a cancel hint. Releasing stops and frees the recorder,
 * then either deletes the file or appends it as a new outgoing voice message. The recorder, its
 * output path in playingId and recordStartTime are shared with that callback and
 * RecorderErrorListener through the activity.
 */
package app.comment;

import android.media.MediaRecorder;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.databinding.FormBinding;
import app.util3.ToastUtils;
import com.belveza.box.R;
import com.belveza.box.bean.Message;
import com.belveza.box.ui.comment.CommentActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;

public final class RecordTouchListener implements View.OnTouchListener {
    public final CommentActivity activity;

    public RecordTouchListener(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CommentActivity commentActivity = this.activity;
        Intrinsics.checkNotNullParameter(commentActivity, "this$0");
        // 0, 1 and 2 are MotionEvent's down, up and move actions. Any other action returns false
        // and changes nothing.
        int action = motionEvent.getAction();
        if (action == 0) {
            // Press: start recording once the audio permission is granted.
            if (!commentActivity.getVoiceAnimation().isRunning()) {
                commentActivity.getVoiceAnimation().start();
            }
            ((FormBinding) commentActivity.getBinding()).groupFirst.setVisibility(View.VISIBLE);
            // The set holds only RECORD_AUDIO, so the background-location branch below is not
            // taken and requireBackgroundLocation ends up false.
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            ArrayList permissionList = new ArrayList<>(Arrays.asList(permissions));
            HashSet permissionSet = new HashSet<>(permissionList);
            HashSet<String> permissionsWontRequest = new HashSet<>();
            boolean requireBackgroundLocation;
            if (permissionSet.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                int sdkInt = Build.VERSION.SDK_INT;
                int targetSdkVersion = commentActivity.getApplicationInfo().targetSdkVersion;
                if (sdkInt >= 30 && targetSdkVersion >= 30) {
                    permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    requireBackgroundLocation = true;
                } else {
                    if (sdkInt < 29) {
                        permissionSet.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        permissionsWontRequest.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                    }
                    requireBackgroundLocation = false;
                }
            } else {
                requireBackgroundLocation = false;
            }
            // The permission request completes asynchronously. If the button is released before
            // recording starts, recorder is still null and the release path below only hides the
            // overlay.
            new PermissionBuilder(commentActivity, null, permissionSet, requireBackgroundLocation ? new HashSet<>(Arrays.asList("android.permission.ACCESS_BACKGROUND_LOCATION")) : new HashSet<>()).request(new RecordPermissionCallback(commentActivity));
        } else if (action == 1) {
            // Release: finish the recording, or discard it when released above the button.
            ((FormBinding) commentActivity.getBinding()).imageFirst.setVisibility(View.INVISIBLE);
            ((FormBinding) commentActivity.getBinding()).groupFirst.setVisibility(View.INVISIBLE);
            if (commentActivity.getVoiceAnimation().isRunning()) {
                commentActivity.getVoiceAnimation().stop();
            }
            // A negative y means the finger is above the button's top edge, so the recording
            // counts as cancelled.
            int cancelled = motionEvent.getY() < 0.0f ? 1 : 0;
            MediaRecorder mediaRecorder = commentActivity.recorder;
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (RuntimeException e) {
                    // stop throws when no audio was captured; the file is unusable, so discard it.
                    cancelled = 1;
                }
                // The recorder is reset, released and cleared whether stop succeeded or not, so no
                // later event reuses it.
                mediaRecorder.reset();
                mediaRecorder.release();
                commentActivity.recorder = null;
                if (cancelled != 0) {
                    File file = new File(commentActivity.playingId);
                    if (file.exists()) {
                        file.delete();
                    }
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A recording shorter than 1000 ms is discarded; for example, 800 ms shows the
                    // too-short toast and deletes the file.
                    if (currentTimeMillis - commentActivity.recordStartTime < 1000) {
                        ToastUtils.show("录音时长小于1秒");
                        File file2 = new File(commentActivity.playingId);
                        if (file2.exists()) {
                            file2.delete();
                        }
                        // Returns before playingId is cleared, so the path stays set until the
                        // next recording replaces it.
                        return true;
                    } else {
                        CommentViewModel viewModel = commentActivity.getViewModel();
                        String path = commentActivity.playingId;
                        // The long division truncates before rint runs, so 2999 ms gives a
                        // duration of 2 seconds.
                        int rint = (int) Math.rint((currentTimeMillis - commentActivity.recordStartTime) / 1000);
                        Objects.requireNonNull(viewModel);
                        Intrinsics.checkNotNullParameter(path, "path");
                        // Builds a type 2 message with the local file path and the duration in
                        // seconds. It is marked as not uploaded, appended to the end of the list
                        // and pushed to sendTrigger.
                        Message message = new Message(2, path, rint);
                        message.setUpload(false);
                        viewModel.messages.add(message);
                        viewModel.sendTrigger.setValue(message);
                        // Notifies the index of the item just added; for example, a list that
                        // grows from 5 to 6 items reports index 5 as inserted.
                        commentActivity.getAdapter().notifyItemInserted(commentActivity.getAdapter().getItemCount() - 1);
                        ((FormBinding) commentActivity.getBinding()).recyclerView.smoothScrollToPosition(commentActivity.getAdapter().getItemCount() - 1);
                    }
                }
                // Runs after a cancelled or completed release, so playingId no longer points at
                // the handled file.
                commentActivity.playingId = "";
            }
        } else if (action == 2) {
            // Move: show whether releasing now would cancel the recording.
            if (motionEvent.getY() < 0.0f) {
                ((FormBinding) commentActivity.getBinding()).imageSecond.setVisibility(View.INVISIBLE);
                ((FormBinding) commentActivity.getBinding()).imageFirst.setVisibility(View.VISIBLE);
                // Cancel hint: shows the release-to-cancel text in its warning color and pauses
                // the animation.
                TextView textView = ((FormBinding) commentActivity.getBinding()).titleText;
                textView.setText(commentActivity.getString(R.string.release_to_cancel));
                textView.setTextColor(textView.getResources().getColor(R.color.color_A74A45));
                if (commentActivity.getVoiceAnimation().isRunning()) {
                    commentActivity.getVoiceAnimation().stop();
                }
            } else {
                ((FormBinding) commentActivity.getBinding()).imageSecond.setVisibility(View.VISIBLE);
                ((FormBinding) commentActivity.getBinding()).imageFirst.setVisibility(View.INVISIBLE);
                // Finger back over the button: restores the move-up hint and restarts the
                // animation if it was stopped.
                TextView textView2 = ((FormBinding) commentActivity.getBinding()).titleText;
                textView2.setText(commentActivity.getString(R.string.move_up_to_cancel));
                textView2.setTextColor(textView2.getResources().getColor(R.color.color_121212));
                if (!commentActivity.getVoiceAnimation().isRunning()) {
                    commentActivity.getVoiceAnimation().start();
                }
            }
        } else {
            // Not consumed, so the view gets no further events of this gesture.
            return false;
        }
        return true;
    }
}
