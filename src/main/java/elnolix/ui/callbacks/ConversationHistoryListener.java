/*
 * Implements HistoryListener without declaring any methods of its own; its only state is the
 * KSConversationActivity passed to the constructor, kept in a public final field.
 */
package elnolix.ui.callbacks;

import app.callback.HistoryListener;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

/**
 * History listener bound to a KSConversationActivity.
 */
public class ConversationHistoryListener implements HistoryListener {

    public final KSConversationActivity activity;

    public ConversationHistoryListener(KSConversationActivity activity) {
        this.activity = activity;
    }
}
