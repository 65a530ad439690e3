/*
 * Completes a text send. On success it empties the input box, saves the returned record, appends a
 * MenuItem holding the sent text and scrolls down. On failure it shows the error text and asks the
 * activity to refresh its input state.
 */
package elnolix.ui.callbacks;

import android.widget.Toast;

import app.chat.ui.ChatUiUtils;
import app.chat.ui.adapter.MessageAdapter;
import app.chat.ui.controller.ChatController;
import app.chat.ui.listener.SendResultListener;
import app.chat.ui.model.MenuItem;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

import java.util.Map;

/**
 * Callback for text message send completion.
 * Updates UI on success, shows error on failure.
 */
public class TextSendCallback implements SendResultListener {

    public final KSConversationActivity activity;
    public final String message;

    public TextSendCallback(KSConversationActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onSuccess(Map obj) {
        // The box is cleared even when obj is null, so a success without a record still discards
        // the typed text and shows nothing.
        activity.inputEdit.getText().clear();
        if (obj != null) {
            // store the sent message
            ((ChatController) activity.controller).chatManager.saveMessage(obj);
            // create and add message item
            MenuItem messageItem = new MenuItem(message);
            MessageAdapter adapter = activity.messageAdapter;
            if (adapter != null) {
                adapter.addTimeIfNeeded(adapter.messages, messageItem);
                adapter.messages.add(messageItem);
                adapter.notifyDataSetChanged();
            }
            // auto-scroll to latest
            ChatUiUtils.scrollToBottom(activity.messageListView);
        }
    }

    @Override
    public void onError(String error) {
        // This toast shows the error string it receives, and the typed text stays in the box.
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
        activity.refreshInputState();
    }
}
