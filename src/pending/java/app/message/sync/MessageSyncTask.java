/*
 * Turns a list of raw pushed message maps into ChatRecord rows, acting on each map according to
 * its msgType. A recall (803) rewrites the stored row with the same localId and broadcasts a
 * refresh. Types 711, 712, 721 and 706 only broadcast or change sessionInfo. Types 701, 703, 705,
 * 713, 715, 716 and 717 build records that are collected, and any other type is dropped. When the
 * loop ends, dispatchMessages saves the collected records through the ChatManager singleton. Only
 * if that save returns true does it broadcast the records and a preview list built from the
 * recType 2 records.
 */
package app.message.sync;

import android.content.Context;

import app.ads.util.PushAdUtils;
import app.model.ChatRecord;
import app.session.ChatManager;
import app.sdk.SdkConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 消息同步任务 - 负责将接收到的消息保存到数据库并广播通知
 */
public class MessageSyncTask implements Runnable {
    public Context context;
    /**
     * Session state that the task both reads (visitor id, customer map) and changes (clearSession,
     * updateSessionInfo, isTransChatIng).
     */
    public SdkConfig sessionInfo;
    /**
     * Raw maps read by key and converted through PushAdUtils, so any field may be missing or of
     * any type.
     */
    public List<Map> messages;

    public MessageSyncTask(Context context, SdkConfig sessionInfo, List<Map> messages) {
        this.context = context;
        this.sessionInfo = sessionInfo;
        this.messages = messages;
    }

    @Override
    public void run() {
        // This outer catch also swallows failures from dispatchMessages, so a save or broadcast
        // error ends the task without any report.
        try {
            List<ChatRecord> records = new ArrayList<>();

            // 转换消息为ChatRecord对象
            for (Map messageData : messages) {
                // A failure inside this try skips only the current message; records already
                // collected stay in the list.
                try {
                ChatRecord record = new ChatRecord();
                // receiverIds becomes the record's recId in every branch that builds a record.
                Long recId = PushAdUtils.toLong(messageData.get("receiverIds"));
                String senderName = PushAdUtils.toSafeString(messageData.get("senderName"));
                Integer senderId = PushAdUtils.toInteger(messageData.get("senderId"));
                Integer msgType = PushAdUtils.toInteger(messageData.get("msgType"));
                String msgContent = PushAdUtils.toSafeString(messageData.get("msgContent"));
                String addTime = PushAdUtils.toSafeString(messageData.get("sendTime"));
                // languageType becomes the record's localId for the non-recall record types.
                String remark = PushAdUtils.toSafeString(messageData.get("languageType"));

                // If msgType is missing, unboxing the Integer throws, and the catch below skips
                // that message.
                if (msgType == 803) {// 撤回
                    // Here msgContent is read again as a raw Map rather than through the string
                    // form above; a value that is not a Map throws ClassCastException, and the
                    // message is skipped.
                    Map msgContentMap = (Map) messageData.get("msgContent");
                    // A recall without a content map is skipped like any other malformed message.
                    if (msgContentMap == null)
                        continue;
                    String localId = PushAdUtils.toSafeString(msgContentMap.get("localId"));
                    Integer custId = PushAdUtils.toInteger(msgContentMap.get("customerId"));
                    // The recall text is built from the customer's nickname; getCustomer must
                    // return a map for custId, or the message is skipped.
                    String nickName = PushAdUtils.toSafeString(sessionInfo.getCustomer(custId).get("nickName"));
                    // For example, a nickName of "A" gives the stored text "A撤回了一条消息".
                    msgContent = nickName + "撤回了一条消息";
                    record.recId = recId;
                    record.senderName = senderName;
                    record.visitorId = sessionInfo.getVisitorId(context);
                    // In this branch and in every other branch that builds a record, clearSession
                    // runs only after getVisitorId has been copied into the record.
                    sessionInfo.clearSession();
                    record.customerId = custId;
                    record.recType = 3;
                    record.recContent = msgContent;
                    record.addTime = addTime;
                    record.localId = localId;
                    // The row whose localId matches the recall's own localId is overwritten and
                    // broadcast separately. The recall is never added to records, so it is neither
                    // batch-saved nor previewed.
                    ChatManager.getInstance(context).updateRecord(record, localId);
                    PushAdUtils.sendLocalBroadcast(context, "ksaction_refreshMessages", record);
                    continue;
                } else if (msgType == 713 || msgType == 716) {
                    record.recId = recId;
                    record.senderName = senderName;
                    record.visitorId = sessionInfo.getVisitorId(context);
                    sessionInfo.clearSession();
                    record.customerId = senderId;
                    record.recType = 2;
                    record.recContent = msgContent;
                    record.addTime = addTime;
                    record.localId = remark;
                } else if (msgType == 701 || msgType == 703 || msgType == 715 || msgType == 705) {
                    record.recId = recId;
                    record.visitorId = sessionInfo.getVisitorId(context);
                    sessionInfo.clearSession();
                    record.customerId = senderId;
                    record.recType = 3;
                    record.recContent = msgContent;
                    record.addTime = addTime;
                    record.localId = remark;
                    // Type 705 also resets recId and curCsId to null, sets curStatus to 6 and
                    // broadcasts visitorSubInfo, yet its record is still collected below.
                    if (msgType == 705) {
                        Map infoMap = new HashMap();
                        infoMap.put("recId", null);
                        infoMap.put("curStatus", 6);
                        infoMap.put("curCsId", null);
                        sessionInfo.updateSessionInfo(infoMap);
                        PushAdUtils.sendLocalBroadcast(context, "ksaction.visitorSubInfo", null);
                    }
                } else if (msgType == 711) {
                    // Typing start and stop events only broadcast; nothing is stored.
                    PushAdUtils.sendLocalBroadcast(context, "ksaction.inputStart", null);
                    continue;
                } else if (msgType == 712) {
                    PushAdUtils.sendLocalBroadcast(context, "ksaction.inputStop", null);
                    continue;
                } else if (msgType == 721) {
                    // msgContent must be a JSON object string; a parse failure throws and skips
                    // that message.
                    JSONObject json = new JSONObject(msgContent);
                    // The parsed JSON object becomes the map that updateSessionInfo merges in.
                    Map infoMap = PushAdUtils.jsonObjectToMap(json);
                    sessionInfo.updateSessionInfo(infoMap);
                    PushAdUtils.sendLocalBroadcast(context, "ksaction.visitorSubInfo", null);
                    continue;
                } else if (msgType == 717) {
                    record.recId = recId;
                    record.visitorId = sessionInfo.getVisitorId(context);
                    sessionInfo.clearSession();
                    record.customerId = senderId;
                    record.recType = 4;
                    // Type 717 stores this fixed marker string instead of msgContent, with recType
                    // 4.
                    record.recContent = "\u2523sdk_content_valuate\u252b";
                    record.addTime = addTime;
                    record.localId = remark;
                } else if (msgType == 706) {
                    // Type 706 sets isTransChatIng and then resets session info in the same way as
                    // 705, but it stores no record.
                    sessionInfo.isTransChatIng = true;
                    Map infoMap = new HashMap();
                    infoMap.put("recId", null);
                    infoMap.put("curStatus", 6);
                    infoMap.put("curCsId", null);
                    sessionInfo.updateSessionInfo(infoMap);
                    PushAdUtils.sendLocalBroadcast(context, "ksaction.visitorSubInfo", null);
                    continue;
                } else {
                    continue;
                }
                // Only the branches that fall through reach this line: 701, 703, 705, 713, 715,
                // 716 and 717.
                records.add(record);
                } catch (Exception e) {
                }
            }
            // Runs even when nothing was collected, because dispatchMessages returns at once on an
            // empty list.
            dispatchMessages(records);
        } catch (Exception e) {
        }
    }

    /**
     * Saves through ChatManager.saveMessages, which skips rows it already holds, and broadcasts
     * only when that call returns true. It then builds one preview map per record, holding addTime
     * and a content summary.
     */
    public final void dispatchMessages(List<ChatRecord> records) {
        if (records.size() == 0) {
            return;
        }
        if (ChatManager.getInstance(context).saveMessages(records)) {
            PushAdUtils.sendLocalBroadcast(context, "ksaction.receiveMessages", records);
            List messageList = new ArrayList();
            for (ChatRecord record : records) {
                Map msgTalk = new HashMap();
                String address = "text";
                String recContent = record.recContent;
                // When the content hides a payload in a display:none div, only the text between
                // that opening tag and the last "</div>" is kept. For example, "x<div
                // style=\"display:none\">{..}</div>" yields "{..}".
                int start = recContent.indexOf("<div style=\"display:none\">");
                if (start >= 0) {
                    recContent = recContent.substring(start + "<div style=\"display:none\">".length(), recContent.lastIndexOf("</div>"));
                }
                try {
                    // Brace-wrapped content is parsed as JSON, and its type field selects the
                    // summary; a parse error or a missing type falls back to "text".
                    if (recContent != null && recContent.startsWith("{") && recContent.endsWith("}")) {
                        JSONObject json = new JSONObject(recContent);
                        address = json.getString("type");
                    }
                } catch (Exception e) {
                    address = "text";
                }
                msgTalk.put("addTime", record.addTime);
                // Text and unknown types keep the content itself, while image, voice, goods, order
                // and file get a fixed placeholder; for example, {"type":"image"} becomes "[图片]".
                if ("text".equals(address)) {
                    msgTalk.put("content", recContent);
                } else if ("image".equals(address)) {
                    msgTalk.put("content", "[图片]");
                } else if ("voice".equals(address)) {
                    msgTalk.put("content", "[语音]");
                } else if ("goods".equals(address)) {
                    msgTalk.put("content", "[商品]");
                } else if ("order".equals(address)) {
                    msgTalk.put("content", "[订单]");
                } else if ("file".equals(address)) {
                    msgTalk.put("content", "[文件]");
                } else {
                    msgTalk.put("content", recContent);
                }
                // A preview is built for every record, but only recType 2 previews are kept.
                if (record.recType == 2) {
                    messageList.add(msgTalk);
                }
            }
            // The preview list comes from every record passed in, including any that saveMessages
            // skipped as already stored.
            if (messageList.size() > 0) {
                PushAdUtils.sendLocalBroadcast(context, "ksaction_messageNotification", messageList);
            }
        }
    }
}
