/*
 * Clears the tip and the loading indicator and updates the status of the LoadCallback's host. When
 * refresh is true, it also reloads the messages from the controller and replaces the adapter's
 * contents with them.
 */
package elnolix.ui.callbacks;

import app.chat.ui.adapter.MessageAdapter;
import app.chat.ui.controller.ChatController;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

/**
 * Runnable that refreshes the message list in KSConversationActivity.
 */
public class MessageListRefresher implements Runnable {

    public final KSConversationActivity.LoadCallback parent;
    public final boolean refresh;

    public MessageListRefresher(KSConversationActivity.LoadCallback parent, boolean refresh) {
        this.parent = parent;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        parent.host.showTip(null);
        parent.host.showLoading(false);
        KSConversationActivity.updateStatus(parent.host);
        if (refresh) {
            parent.host.messageList = ((ChatController) parent.host.controller).loadMessages(null);
            MessageAdapter adapter = parent.host.messageAdapter;
            if (adapter != null) {
                // Clearing first keeps the reloaded messages from being added behind the old ones.
                adapter.messages.clear();
                adapter.addMessages(parent.host.messageList);
            }
        }
    }
}
