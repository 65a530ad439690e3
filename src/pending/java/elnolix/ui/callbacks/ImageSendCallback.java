/*
 * Finishes an image send. On success it marks the result as a local image whose fileName is the
 * full file path, saves it, and builds an ImageMessage whose media URL ChatUiUtils derives from
 * the content and the add time. It then appends that message to the host's list and scrolls down.
 * On failure it shows a fixed toast.
 */
package elnolix.ui.callbacks;

import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.chat.ui.ChatUiUtils;
import app.chat.ui.adapter.MessageAdapter;
import app.chat.ui.controller.ChatController;
import app.chat.ui.listener.SendResultListener;
import app.chat.ui.model.ImageMessage;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

import java.util.Map;

/**
 * Callback for image message send completion.
 */
public class ImageSendCallback implements SendResultListener {

    public final KSConversationActivity.ImageSendTask parent;
    public final String filePath;

    public ImageSendCallback(KSConversationActivity.ImageSendTask parent, String filePath) {
        this.parent = parent;
        this.filePath = filePath;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Map obj) {
        if (obj != null) {
            // This overwrites whatever recContent the send returned, so the saved record refers to
            // the local path.
            obj.put("recContent", "{\"type\":\"image\",\"fileName\":\"" + filePath + "\",\"isLocal\":\"true\"}");
            ((ChatController) parent.host.controller).chatManager.saveMessage(obj);

            String recContent = PushAdUtils.toSafeString(obj.get("recContent"));
            String addTime = PushAdUtils.toSafeString(obj.get("addTime"));

            ImageMessage messageItem = new ImageMessage();
            messageItem.content = recContent;
            messageItem.mediaUrl = ChatUiUtils.getImageUrl(
                    parent.host.context, recContent, PushAdUtils.parseDate(addTime));

            MessageAdapter adapter = parent.host.messageAdapter;
            // If there is no adapter yet, the message is still saved but not shown, and the scroll
            // still runs.
            if (adapter != null) {
                adapter.addTimeIfNeeded(adapter.messages, messageItem);
                adapter.messages.add(messageItem);
                adapter.notifyDataSetChanged();
            }
            ChatUiUtils.scrollToBottom(parent.host.messageListView);
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(parent.host, "图片发送失败", Toast.LENGTH_LONG).show();
    }
}
