/*
 * Finishes a file send. On success it replaces the result map's recContent with a local file
 * record, saves that through the ChatController's chat manager, builds a FileMessage from it and
 * appends it to the host's message list, then scrolls to the bottom. The parent task supplies the
 * host activity, and the controller, adapter and list view are all reached through it. On failure
 * it only shows a toast.
 */
package elnolix.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.chat.config.ChatConfig;
import app.chat.ui.ChatUiUtils;
import app.chat.ui.adapter.MessageAdapter;
import app.chat.ui.controller.ChatController;
import app.chat.ui.listener.SendResultListener;
import app.chat.ui.model.FileMessage;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

import java.io.File;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Callback for file message send completion.
 */
public class FileSendCallback implements SendResultListener {

    public final KSConversationActivity.FileSendTask parent;
    public final String filePath;
    public final String fileName;

    public FileSendCallback(KSConversationActivity.FileSendTask parent, String filePath, String fileName) {
        this.parent = parent;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Map obj) {
        // Stays empty unless recContent parses as a brace-wrapped JSON object with a fileName, so
        // any parse failure leaves mediaUrl as an empty string.
        String fileUrl = "";
        if (obj != null) {
            File file = new File(filePath);
            String fileSize = "";
            try {
                // A missing file is measured as 0.0 bytes, and any exception from formatting
                // leaves fileSize empty instead of stopping the send.
                fileSize = ChatUiUtils.formatFileSize(file.exists() ? file.length() : 0.0);
            } catch (Exception e) {}

            // The new record always has an isLocal value, so the parse below takes the local
            // branch and fileUrl becomes the bare fileName, for example report.pdf rather than a
            // path under the server's upload folder.
            obj.put("recContent", "{\"type\":\"file\",\"fileName\":\"" + fileName + "\",\"isLocal\":\"true\",\"fileSize\":\"" + fileSize + "\",\"filePath\":\"" + filePath + "\"}");
            ((ChatController) parent.host.controller).chatManager.saveMessage(obj);

            String recContent = PushAdUtils.toSafeString(obj.get("recContent"));
            String addTime = PushAdUtils.toSafeString(obj.get("addTime"));

            FileMessage defaultItem = new FileMessage();
            defaultItem.content = recContent;
            defaultItem.fileSize = fileSize;
            defaultItem.fileName = fileName;
            Context context = parent.host.context;
            Date date = PushAdUtils.parseDate(addTime);
            try {
                if (recContent.startsWith("{") && recContent.endsWith("}")) {
                    JSONObject object = new JSONObject(recContent);
                    String name = object.getString("fileName");
                    // remote files are stored under a dated upload folder
                    fileUrl = !object.isNull("isLocal") ? name
                            : ChatConfig.getInstance(context).getServerUrl() + "/upload/sdk/"
                                    + PushAdUtils.formatDate(date, "yyyy/MM/dd") + "/" + name;
                }
            } catch (Exception e) {}
            defaultItem.mediaUrl = fileUrl;
            defaultItem.localPath = filePath;

            MessageAdapter adapter = parent.host.messageAdapter;
            if (adapter != null) {
                adapter.addTimeIfNeeded(adapter.messages, defaultItem);
                adapter.messages.add(defaultItem);
                adapter.notifyDataSetChanged();
            }
            ChatUiUtils.scrollToBottom(parent.host.messageListView);
        }
    }

    @Override
    public void onError(String error) {
        // The error text passed in is ignored, and a fixed message is shown instead.
        Toast.makeText(parent.host, "文件发送失败", Toast.LENGTH_LONG).show();
    }
}
