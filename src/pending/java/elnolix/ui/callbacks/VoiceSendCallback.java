/*
 * Completes a voice send. On success it records the clip as a local voice message, saves it, and
 * builds a VoiceMessage whose media URL comes from parsing that record. It then appends the
 * message to the activity's list and scrolls down. On failure it shows a fixed toast.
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
import app.chat.ui.model.VoiceMessage;
import cn.jalsavel.elnolix.activity.KSConversationActivity;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Callback for voice message send completion.
 */
public class VoiceSendCallback implements SendResultListener {

    public final KSConversationActivity activity;
    public final String fileName;

    public VoiceSendCallback(KSConversationActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Map obj) {
        if (obj != null) {
            // The new record always includes isLocal, so voiceUrl below stays the plain fileName
            // rather than becoming a server upload path.
            obj.put("recContent", "{\"type\":\"voice\",\"fileName\":\"" + fileName + "\",\"isLocal\":\"true\"}");
            ((ChatController) activity.controller).chatManager.saveMessage(obj);

            String recContent = PushAdUtils.toSafeString(obj.get("recContent"));
            String addTime = PushAdUtils.toSafeString(obj.get("addTime"));

            VoiceMessage messageItem = new VoiceMessage();
            messageItem.content = recContent;
            Context context = activity.context;
            Date date = PushAdUtils.parseDate(addTime);
            String voiceUrl;
            try {
                if (recContent.startsWith("{") && recContent.endsWith("}")) {
                    JSONObject object = new JSONObject(recContent);
                    // getString throws when fileName is missing, and the catch turns that into an
                    // empty URL.
                    voiceUrl = object.getString("fileName");
                    // remote files are stored under a dated upload folder
                    if (object.isNull("isLocal")) {
                        voiceUrl = ChatConfig.getInstance(context).getServerUrl() + "/upload/sdk/"
                                + PushAdUtils.formatDate(date, "yyyy/MM/dd") + "/" + voiceUrl;
                    }
                } else {
                    // Content that is not wrapped in braces is never parsed and gets an empty URL.
                    voiceUrl = "";
                }
            } catch (Exception e) {
                voiceUrl = "";
            }
            messageItem.mediaUrl = voiceUrl;

            MessageAdapter adapter = activity.messageAdapter;
            // A missing adapter only skips the display, since the message is already saved and the
            // list still scrolls.
            if (adapter != null) {
                adapter.addTimeIfNeeded(adapter.messages, messageItem);
                adapter.messages.add(messageItem);
                adapter.notifyDataSetChanged();
            }
            ChatUiUtils.scrollToBottom(activity.messageListView);
        }
    }

    @Override
    public void onError(String error) {
        // The error text passed in is ignored, and a fixed message is shown instead.
        Toast.makeText(activity, "语音发送失败", Toast.LENGTH_LONG).show();
    }
}
