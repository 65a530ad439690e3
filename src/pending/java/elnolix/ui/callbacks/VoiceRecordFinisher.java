/*
 * Ends a recording pass. While a recording is unfinished, state 2 sends it, state 3 stops the
 * recorder and deletes the file, and any other state does nothing. Otherwise a pending send is
 * carried out.
 */
package elnolix.ui.callbacks;

import app.chat.ui.voice.VoiceRecorder;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

/**
 * Finisher runnable for voice recording in KSConversationActivity.
 * Sends the recording (state 2) or discards it (state 3), resets flags,
 * and sets state to 1.
 */
public class VoiceRecordFinisher implements Runnable {

    public final KSConversationActivity activity;

    public VoiceRecordFinisher(KSConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.recordFinished && activity.recording) {
            int state = activity.recordState;
            if (state == 2) {
                KSConversationActivity.sendVoice(activity);
            } else if (state == 3) {
                VoiceRecorder recorder = activity.voiceRecorder;
                recorder.stop();
                // Setting recordFile to null after deleting it keeps later code from reaching the
                // discarded file.
                if (recorder.recordFile != null) {
                    recorder.recordFile.delete();
                    recorder.recordFile = null;
                }
            }
        } else if (activity.pendingSend) {
            KSConversationActivity.sendVoice(activity);
        }
        // These resets run on every path, so the state always returns to 1 and the pendingSend
        // branch cannot fire twice.
        activity.pendingSend = false;
        activity.recording = false;
        activity.setRecordState(1);
    }
}
