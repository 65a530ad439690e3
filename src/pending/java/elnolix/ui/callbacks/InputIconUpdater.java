/*
 * Brings the input bar in line with the current state. Each toggle shows the keyboard icon while
 * its own input mode is open and its mode icon otherwise, and the send button is shown only when
 * the text box is not empty. The drawables are looked up by name on every run.
 */
package elnolix.ui.callbacks;

import android.view.View;

import cn.jalsavel.elnolix.activity.KSConversationActivity;

/**
 * Runnable that updates the input icons (mode switchers) and the
 * send button visibility of KSConversationActivity.
 */
public class InputIconUpdater implements Runnable {

    public final KSConversationActivity activity;

    public InputIconUpdater(KSConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String packageName = activity.getPackageName();
        int keyboardId = activity.getResources().getIdentifier("msg_input_keyboard", "drawable", packageName);
        int voiceId = activity.getResources().getIdentifier("msg_input_voice", "drawable", packageName);
        int emotionId = activity.getResources().getIdentifier("msg_input_emotion", "drawable", packageName);

        // A visible record button means voice mode is active, so the voice toggle offers the way
        // back to the keyboard.
        boolean voiceVisible = activity.recordButton.getVisibility() == View.VISIBLE;
        if (voiceVisible) {
            activity.voiceToggle.setImageResource(keyboardId);
        } else {
            activity.voiceToggle.setImageResource(voiceId);
        }

        if (activity.emotionPanel.isPanelVisible()) {
            activity.emotionToggle.setImageResource(keyboardId);
        } else {
            activity.emotionToggle.setImageResource(emotionId);
        }

        String text = activity.inputEdit.getText().toString();
        if ("".equals(text)) {
            activity.sendButton.setVisibility(View.GONE);
        } else {
            activity.sendButton.setVisibility(View.VISIBLE);
        }
    }
}
