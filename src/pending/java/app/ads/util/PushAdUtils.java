/*
 * Static helpers for an ad push client: logging, JSON-to-collection conversion, date, number and
 * string parsing, HTML stripping and file-viewing intents, plus the flow that receives, filters
 * and reports ad messages. Most platform work goes through CoreBridge.dispatch with a target, a
 * numeric code and arguments, and several helpers pick the code by comparing a version value with
 * 238. handlePushMessage, dispatchAdMessage and processInAppMessage send an incoming message
 * either to InAppDisplayManager's queue or to a NotificationTask. They report outcomes through
 * reportAdEvent, which feeds both reportMessageStatus (via callJsonService and reportOperation)
 * and reportActionResult. Shared state is the static prefs cache, the player and the
 * NotificationRecords history.
 */
package app.ads.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.CoreBridge;
import app.chat.ui.MimeTypes;
import app.codes.ResultCodes;
import app.config.ReportUrls;
import app.context.AppContext;
import app.device.KeyUtils;
import app.display.InAppDisplayManager;
import app.events.AdPushReportUtil;
import app.inapp.AdInfo;
import app.inapp.MessageFilter;
import app.log.Logger;
import app.message.PushEntity;
import app.message.PushMessage;
import app.notify.NotificationTask;
import app.page.PageMatcher;
import app.records.NotificationRecords;
import app.report.AdEventReport;
import app.reporting.AdEventReportTask;
import app.reporting.AdReportBusiness;
import app.settings.ReportIntervals;
import app.stats.LogState;
import app.storage.PrefEntry;
import app.storage.PrefStore;
import app.support.LogHelper;
import app.timer.NotifyScheduler;
import app.user.UserActivity;
import app.util.PushUtils;
import app.version.CoreVersion;

public class PushAdUtils {
    /**
     * Cached preferences handle, filled on the first getPrefs call and reused afterwards, so every
     * later caller gets the store opened from the first caller's application context.
     */
    public static SharedPreferences prefs;
    /**
     * Set from outside this class; stopPlayer only stops it and leaves the reference in place.
     */
    public static MediaPlayer player;
    public static boolean paused;
    public static String pendingText;
    public static boolean active;

    /**
     * Writes to the Android log with a "JIGUANG-" tag prefix and the source in brackets, but only
     * for levels that pass both guards below; every failure is swallowed so logging never throws
     * to the caller.
     */
    public static void logToAndroid(String tag, String source, int level, String message) {
        try {
            // Touching LogState.counter here means that if that class cannot be loaded, the
            // Throwable is caught and the method returns without logging.
            AtomicLong counter = LogState.counter;
            // Any level under 5 returns here, so only 5 (Log.w) and 6 (Log.e) reach the switch.
            if (level < 5) {
                return;
            }
        } catch (Throwable th) {
            return;
        }
        if (level < 3) {
            return;
        }
        try {
            switch (level) {
                case 2:
                    Log.v("JIGUANG-" + tag, "[" + source + "] " + message);
                    return;
                case 3:
                    Log.d("JIGUANG-" + tag, "[" + source + "] " + message);
                    return;
                case 4:
                    Log.i("JIGUANG-" + tag, "[" + source + "] " + message);
                    return;
                case 5:
                    Log.w("JIGUANG-" + tag, "[" + source + "] " + message);
                    return;
                case 6:
                    Log.e("JIGUANG-" + tag, "[" + source + "] " + message);
                    return;
                default:
                    return;
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Forwards a log record to CoreBridge on a caller-chosen channel with the same dispatch code
     * 18 that logAtLevel uses; unlike logAtLevel, any Throwable from the bridge is swallowed.
     */
    public static void logWithChannel(String channel, String source, boolean sync, int level, String message, Throwable th) {
        try {
            CoreBridge.dispatch(null, channel, 18, source, null, level, sync, message, th);
        } catch (Throwable e) {
        }
    }

    /**
     * Level 4 with sync true; the helpers below differ only in the level (2 to 6) and the sync
     * flag they pass to logAtLevel, so check that argument pair rather than the name when choosing
     * one.
     */
    public static void logInfo(String tag, String message) {
        logAtLevel(4, true, tag, message, null);
    }

    public static void logInfoQuiet(String tag, String message) {
        logAtLevel(4, false, tag, message, null);
    }

    public static void logErrorQuiet(String tag, String message) {
        logAtLevel(6, true, tag, message, null);
    }

    public static void logError(String tag, String message) {
        logAtLevel(6, false, tag, message, null);
    }

    public static void logDebug(String tag, String message) {
        logAtLevel(3, true, tag, message, null);
    }

    public static void logDebugQuiet(String tag, String message) {
        logAtLevel(3, false, tag, message, null);
    }

    public static void logVerbose(String tag, String message) {
        logAtLevel(2, true, tag, message, null);
    }

    public static void logWarn(String tag, String message) {
        logAtLevel(5, true, tag, message, null);
    }

    public static void logWarnQuiet(String tag, String message) {
        logAtLevel(5, false, tag, message, null);
    }

    /**
     * Only helper that forwards a Throwable; level 5, sync false.
     */
    public static void logWarnWithThrowable(String tag, String message, Throwable e) {
        logAtLevel(5, false, tag, message, e);
    }

    /**
     * Every level helper ends here: level and sync are boxed and dispatched on the "JPush" channel
     * with code 18; unlike logWithChannel, exceptions from the bridge reach the caller.
     */
    public static void logAtLevel(int level, boolean sync, String source, String message, Throwable th) {
        CoreBridge.dispatch(null, "JPush", 18, source, null, Integer.valueOf(level), Boolean.valueOf(sync), message, th);
    }

    /**
     * Recursively turns org.json values into plain Java: JSONObject.NULL becomes null, objects
     * become HashMaps, arrays become ArrayLists, and any other value is returned as is. Example:
     * {"a":[1,null]} with a JSON null becomes a map from "a" to the list [1, null].
     */
    public static Object convertJson(Object obj) throws JSONException {
        if (obj == JSONObject.NULL) {
            return null;
        }
        if (obj instanceof JSONObject) {
            return jsonObjectToMap((JSONObject) obj);
        }
        if (obj instanceof JSONArray) {
            return jsonArrayToList((JSONArray) obj);
        }
        return obj;
    }

    /**
     * Keeps array order and converts each element through convertJson, so nested arrays and
     * objects are converted too; an empty array gives an empty list.
     */
    public static List jsonArrayToList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(convertJson(array.get(i)));
        }
        return list;
    }

    /**
     * Key order is not kept because the result is a HashMap; JSON nulls are stored as null values
     * under their key.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convertJson(object.get(key)));
        }
        return map;
    }

    /**
     * Caches child lookups in a SparseArray stored as the view's tag, so repeated calls for the
     * same id skip findViewById. The tag must be unset or already this SparseArray, otherwise the
     * cast throws ClassCastException. A null lookup result is stored too, but since get then
     * returns null the lookup is simply retried next time.
     */
    public static <T extends View> T findCachedView(View view, int id) {
        SparseArray<View> myTag = (SparseArray) view.getTag();
        if (myTag == null) {
            myTag = new SparseArray<>();
            view.setTag(myTag);
        }
        View cacheView = myTag.get(id);
        if (cacheView == null) {
            cacheView = view.findViewById(id);
            myTag.put(id, cacheView);
        }
        // Unchecked cast; a wrong target type fails at the caller's assignment, not here.
        return (T) cacheView;
    }

    /**
     * Booleans pass through; numbers are true when their int value is nonzero, so 0.5 gives false;
     * null, "" or "null" in any case give null. Other values go through Boolean's String
     * constructor, which is true only for "true" ignoring case, so "yes" or "1" as text give
     * false.
     */
    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof Number) {
            return Boolean.valueOf(((Number) obj).intValue() != 0);
        } else if (obj == null || "".equals(obj.toString()) || obj.toString().equalsIgnoreCase("null")) {
            return null;
        }
        try {
            return new Boolean(obj.toString());
        } catch (Exception e) {
            if (obj.toString().trim().length() <= 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Current local time as "yyyy-MM-dd HH:mm:ss", the same pattern parseDate reads back.
     */
    public static String nowString() {
        return formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads; a
     * null date gives "" instead of throwing.
     */
    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * Short chat-style label; a date in a different calendar year shows only its year followed by
     * a suffix, and within the same year the switch below picks the form.
     */
    public static String formatChatDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        Calendar compare = Calendar.getInstance();
        compare.setTime(date);
        if (today.get(Calendar.YEAR) != compare.get(Calendar.YEAR)) {
            return formatDate(date, "yyyy") + "年";
        }
        // Compares calendar field 6 of now and of the date: a difference of 0 gives "HH:mm", 1
        // gives "HH:mm" after a fixed prefix, and any other value, including negative ones, gives
        // "MM-dd".
        switch (today.get(6) - compare.get(6)) {
            case 0:
                return formatDate(date, "HH:mm");
            case 1:
                StringBuilder sb = new StringBuilder();
                sb.append("昨天 ");
                sb.append(formatDate(date, "HH:mm"));
                return sb.toString();
            default:
                return formatDate(date, "MM-dd");
        }
    }

    /**
     * Parses via toSafeString and trim, so " 42 " gives 42, while null, "", "4.2" or out-of-range
     * text give null instead of throwing.
     */
    public static Integer toInteger(Object obj) {
        String s = toSafeString(obj);
        try {
            return new Integer(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same rules as toInteger but for long, e.g. "9000000000" parses here though toInteger returns
     * null for it.
     */
    public static Long toLong(Object obj) {
        String s = toSafeString(obj);
        try {
            return new Long(s.trim());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces "{0}", "{1}" and so on with the matching argument in index order; a null argument
     * becomes "". Example: "{0} of {1}" with "3" and "5" gives "3 of 5". Placeholders without an
     * argument stay in the text, and text inserted for an earlier index that contains "{n}" is
     * replaced again when index n is reached.
     */
    public static String formatPlaceholders(String format, String... args) {
        String text = format;
        int i = 0;
        while (i < args.length) {
            StringBuilder sb = new StringBuilder();
            sb.append("{");
            sb.append(i);
            sb.append("}");
            if (text.indexOf(sb.toString()) >= 0) {
                String v = args[i];
                if (v == null) {
                    v = "";
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("\\{");
                sb2.append(i);
                sb2.append("\\}");
                // replaceAll takes a regex, so the braces are escaped in the pattern and the value
                // goes through quoteReplacement so "$" or "\" in an argument is inserted literally
                // rather than read as a group reference.
                text = text.replaceAll(sb2.toString(), Matcher.quoteReplacement(v));
            }
            i++;
        }
        return text;
    }

    /**
     * Never returns null: null becomes "", anything else its toString.
     */
    public static String toSafeString(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    public static boolean isEmpty(String str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * A null value counts as 0, so equalsInt(null, 0) is true.
     */
    public static boolean equalsInt(Integer value, int i) {
        return (value == null ? 0 : value.intValue()) == i;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Id made of the time down to milliseconds (13 digits, no year) followed by a random number
     * from 1000 to 9999, e.g. "0315142530123" plus "4821". Two calls in the same millisecond can
     * still collide when the random parts match.
     */
    public static String timestampId() {
        StringBuilder sb = new StringBuilder();
        sb.append(new SimpleDateFormat("MMddHHmmssSSS").format(new Date()));
        // Math.random() * 9000 lies in [0, 9000), the int cast gives 0 to 8999, and adding 1000
        // keeps the suffix at exactly four digits.
        sb.append(((int) (Math.random() * 9000.0d)) + 1000);
        return sb.toString();
    }

    /**
     * Reads only the "yyyy-MM-dd HH:mm:ss" pattern produced by nowString; null, empty or
     * unparsable text gives null.
     */
    public static Date parseDate(String str) {
        if (isEmpty(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Strips markup in a fixed order: script blocks with their content, style blocks with their
     * content, tags, then any leftover "<" fragment with no closing ">", and last turns "&nbsp;"
     * into a space. Other entities are left as they are. Any exception, including one from null
     * content, yields "".
     */
    public static String stripHtml(String content) {
        String textStr = "";
        try {
            // Script and style blocks go first so their inner code does not survive as plain text
            // once the generic tag passes remove only the tags.
            Matcher m_script = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", 2).matcher(content);
            content = m_script.replaceAll("");
            Matcher m_style = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", 2).matcher(content);
            content = m_style.replaceAll("");
            Matcher m_html = Pattern.compile("(?ims)<\\w*(\\s*\\w+\\=\"[^\"]*\")*/?>|</\\w+>", 0).matcher(content);
            content = m_html.replaceAll("");
            Matcher m_html2 = Pattern.compile("<[^>]+>", 2).matcher(content);
            content = m_html2.replaceAll("");
            // Runs after the full-tag passes and removes an unterminated tag, e.g. "abc<div"
            // becomes "abc".
            Matcher m_space = Pattern.compile("<[^>]+", 2).matcher(content);
            textStr = m_space.replaceAll("").replaceAll("&nbsp;", " ");
        } catch (Exception e) {
        }
        return textStr;
    }

    /**
     * Builds a VIEW intent for a local file, or returns null when the path does not exist. On API
     * 24 and higher the URI comes from FileProvider with authority "<package>.fileprovider", which
     * the manifest must declare or getUriForFile throws, and an extra flag is added; older
     * versions use a file URI.
     */
    public static Intent buildOpenFileIntent(Context context, String filePath) {
        if (!new File(filePath).exists()) {
            return null;
        }
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.intent.action.VIEW");
        File file = new File(filePath);
        Uri data = null;
        if (Build.VERSION.SDK_INT >= 24) {
            data = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", file);
            intent.addFlags(1);
        } else {
            data = Uri.fromFile(file);
        }
        String name = file.getName();
        int index = name.lastIndexOf(".");
        String end = "";
        if (index >= 0) {
            end = name.substring(index, name.length()).toLowerCase();
        }
        String type = "*/*";
        if (!"".equals(end)) {
            int i = 0;
            while (true) {
                String[][] mimeTable = MimeTypes.mapping;
                if (i >= mimeTable.length) {
                    break;
                } else if (end.equals(mimeTable[i][0])) {
                    type = MimeTypes.mapping[i][1];
                }
                i++;
            }
        }
        intent.setDataAndType(data, type);
        return intent;
    }

    /**
     * Info log under a fixed tag with a "======" prefix.
     */
    public static void logElnolix(String message) {
        StringBuilder sb = new StringBuilder();
        sb.append("======");
        sb.append(message);
        Log.i("ELNOLIX", sb.toString());
    }

    /**
     * Serializes an ad request: a header with user_type (0 when UserActivity.activeType cannot be
     * read), sdk_type 0 and render_type 1, and a body with ad_count, the md5 value KeyUtils
     * returns for a fixed package name, the id from KeyUtils.getWechatAppId, and expire_time taken
     * from the extra argument. The body is stored as a JSON string under "content", not as a
     * nested object. Returns "" when either part fails.
     */
    public static String buildAdPackage(Context ctx, int count, int extra) {
        int userType;
        JSONObject header = null;
        try {
            JSONObject header2 = new JSONObject();
            try {
                userType = UserActivity.activeType;
            } catch (Throwable th) {
                Logger.warn("JUnionAdPushHelper", "getUserActiveType failed, error: " + th.getMessage());
                userType = 0;
            }
            header2.put("user_type", userType);
            header2.put("sdk_type", 0);
            header2.put("render_type", 1);
            header = header2;
        } catch (Throwable th2) {
            LogHelper.appendErrorAndLog(th2, new StringBuilder("package ad header failed, e: "), "JUnionAdPackageUtil");
        }
        // header stays null only when building it threw, and then no request text is produced.
        if (header == null) {
            return "";
        }
        try {
            JSONObject body = new JSONObject();
            body.put("ad_count", count);
            body.put("wx_md5", KeyUtils.getPackageMd5(ctx, "com.tencent.mm"));
            body.put("wx_appid", KeyUtils.getWechatAppId(ctx));
            body.put("expire_time", extra);
            header.put("content", body.toString());
            return header.toString();
        } catch (Throwable th3) {
            LogHelper.appendErrorAndLog(th3, new StringBuilder("package native ad body failed, e: "), "JUnionAdPackageUtil");
            return "";
        }
    }

    /**
     * The data is stored under the "data" extra; it must be Serializable or null, otherwise the
     * cast throws ClassCastException before anything is sent.
     */
    public static void sendLocalBroadcast(Context ctx, String action, Object data) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) data);
        intent.putExtras(bundle);
        intent.setAction(action);
        c.p.a.a.a(ctx).c(intent);
    }

    /**
     * Packs a command into a Bundle under the keys "cmd", "ver", "rid", "timeout" and "body" and
     * dispatches it to "JPUSH" with code 17; subCmd is stored as "ver" and sessionId as "timeout".
     * Same layout as sendCommandBundle with flag true.
     */
    public static void sendPushCommand(Context ctx, int cmd, int subCmd, long requestId, long sessionId, byte[] data) {
        Bundle args = new Bundle();
        args.putInt("cmd", cmd);
        args.putInt("ver", subCmd);
        args.putLong("rid", requestId);
        args.putLong("timeout", sessionId);
        args.putByteArray("body", data);
        CoreBridge.dispatch(ctx, "JPUSH", 17, null, args);
    }

    /**
     * Stops playback only when a player exists and is playing; the player is neither released nor
     * cleared.
     */
    public static void stopPlayer() {
        MediaPlayer mediaPlayer = player;
        boolean isPlaying = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            isPlaying = true;
        }
        if (isPlaying) {
            player.stop();
        }
    }

    /**
     * Entry for a pushed message: rejects messages for another package, parses them, filters and
     * de-duplicates them, then either queues them for in-app display when the payload has an
     * "inapp" object or runs them through the notification path with the push-time window, history
     * record and NotificationTask. noti_id becomes the message source and b the source flag.
     */
    public static void handlePushMessage(final Context context, final int noti_id, final String noti_title, String app_name, String content, long msgId, byte b) {
        // app_name must be non-null; it is compared with this app's package name before any
        // parsing.
        if (!app_name.equals(context.getPackageName())) {
            Logger.alert("JUnionMessageHelper", "msg appId is not mine pkgname,appid:" + app_name + ",pkgname:" + context.getPackageName());
            return;
        }
        Logger.debug("JUnionMessageHelper", "action:receivedPushMessage msgId = " + msgId);
        PushEntity push = PushEntity.parse(noti_title, app_name, content, msgId);
        if (push != null) {
            // Source 0 is accepted only when m_content.n_source equals "ssp"; a missing field or
            // unparsable JSON leaves "" and drops the message.
            if (noti_id == 0) {
                String str = "";
                try {
                    JSONObject content2 = new JSONObject(push.rawJson).optJSONObject("m_content");
                    if (content2 != null) {
                        str = content2.optString("n_source", str);
                    }
                } catch (Throwable th) {
                }
                if (!TextUtils.equals(str, "ssp")) {
                    return;
                }
            }
            PushMessage wrapper = new PushMessage(push);
            // Filtering runs before the duplicate check, so intercepted messages are never looked
            // up in NotificationRecords.
            if (MessageFilter.isIntercepted(context, wrapper)) {
                return;
            }
            if (NotificationRecords.isRecorded(context, push.messageId, push.dedupKey)) {
                return;
            }
            push.sourceFlag = b;
            push.messageSource = noti_id;
            PushEntity inAppPush = null;
            // Any exception while reading the "inapp" object is swallowed and leaves inAppPush
            // null, so the message falls through to the notification path; because inAppPush is
            // assigned last, a partial failure never reaches the in-app queue.
            try {
                JSONObject inapp = new JSONObject(push.rawJson).optJSONObject("inapp");
                if (inapp != null) {
                    // prepare runs before title and body are copied, so the in-app fields take the
                    // prepared values.
                    push.prepare(context);
                    push.inAppTitle = push.title;
                    push.inAppBody = push.body;
                    // Defaults when keys are missing: delay 10, priority 2, direct display off,
                    // show position 0, threshold 5, end time "", cache count 10, msg-to-user 1.
                    push.inAppDelayDisplayTime = inapp.optInt("inapp_delay_display_time", 10);
                    push.inAppTemplateUrl = inapp.optString("inapp_h5_tpl_url", "");
                    push.inAppPriority = inapp.optInt("inapp_priority", 2);
                    push.inAppDisplayDirect = inapp.optInt("inapp_display_direct", 0) == 1;
                    push.inAppShowPosition = inapp.optInt("inapp_show_pos", 0);
                    push.inAppShowThresholdTime = inapp.optInt("inapp_show_threshold_time", 5);
                    String picturePath = push.picturePath;
                    // A non-empty picture path is appended to pictureList and also written as
                    // in_pic_path1 below.
                    if (!TextUtils.isEmpty(picturePath)) {
                        push.pictureList.add(picturePath);
                    }
                    push.inAppEndTime = inapp.optString("inapp_end_time", "");
                    push.inAppMaxCacheCount = inapp.optInt("inapp_max_cache_numb", 10);
                    push.inAppMsgToUser = inapp.optInt("inapp_msg_to_user", 1);
                    JSONObject in = new JSONObject();
                    in.put("in_title", push.inAppTitle);
                    in.put("in_body_content", push.inAppBody);
                    in.put("in_pic_path1", picturePath);
                    push.inAppContentJson = in.toString();
                    inAppPush = push;
                }
            } catch (Throwable th2) {
            }
            if (inAppPush != null) {
                inAppPush.messageSource = noti_id;
                // Kind 201 here, while processInAppMessage sets 200, so items from the two in-app
                // sources stay distinguishable.
                inAppPush.messageKind = 201;
                inAppPush.inAppSource = noti_id;
                InAppDisplayManager dIMMgr = InAppDisplayManager.getInstance();
                dIMMgr.enqueue(context, dIMMgr.toDisplayItem(context, inAppPush));
            } else {
                LogHelper.appendValueAndLog(new StringBuilder("processNotifyEntity type:"), push.notifyType, "JUnionMessageHelper");
                // The incoming notifyType is logged and then overwritten with 1 for every message
                // on this path.
                push.notifyType = 1;
                // Checked after parsing and de-duplication, so a stopped service drops the message
                // without a report.
                if (PushUtils.isPushStopped(context)) {
                    Logger.info("JUnionMessageHelper", "Service is stoped, give up all the message");
                    return;
                }
                push.prepare(context);
                // 0 when the current time is outside the configured push time window
                int ret = 1;
                // Push-time check: "notification_enabled" false blocks at once; an empty push time
                // means no limit; a value shaped "digits_start^end" passes when calendar field 7
                // equals some digit plus one and calendar field 11 lies between start and end
                // inclusive. Example: "12345_8^22" with field 7 at 3 and field 11 at 9 matches
                // digit 2 and passes.
                try {
                    String reason = null;
                    if (!PushUtils.getPrefs(context).getBoolean("notification_enabled", true)) {
                        reason = "Notification was disabled by JPushInterface.setPushTime !";
                    } else {
                        String pushTimeSepRaw = PushUtils.getPushTime(context);
                        if (TextUtils.isEmpty(pushTimeSepRaw)) {
                            Logger.info("JUnionNotifyHelper", "no time limited");
                        } else {
                            Logger.info("JUnionNotifyHelper", "push time is ：" + pushTimeSepRaw);
                            String[] timeSepArray = pushTimeSepRaw.split("_");
                            String pushDays = timeSepArray[0];
                            String pushHours = timeSepArray[1];
                            char[] pushDayChars = pushDays.toCharArray();
                            String[] pushHourSepArray = pushHours.split("\\^");
                            Calendar calendar = Calendar.getInstance();
                            int calendarDay = calendar.get(7);
                            int calendarHour = calendar.get(11);
                            boolean inPushTime = false;
                            for (char day : pushDayChars) {
                                if (calendarDay == Integer.valueOf(String.valueOf(day)).intValue() + 1) {
                                    int startHour = Integer.valueOf(pushHourSepArray[0]);
                                    int endHour = Integer.valueOf(pushHourSepArray[1]);
                                    if (calendarHour >= startHour && calendarHour <= endHour) {
                                        inPushTime = true;
                                        break;
                                    }
                                }
                            }
                            if (!inPushTime) {
                                reason = "Current time is out of the push time - " + pushTimeSepRaw;
                            }
                        }
                    }
                    if (reason != null) {
                        Logger.notice("JUnionNotifyHelper", reason);
                        ret = 0;
                    }
                } catch (Exception e) {
                    ret = 1;
                }
                // Out-of-window messages are reported with code 986 and ad type 3, then dropped
                // before they enter the history.
                if (ret == 0) {
                    reportPushResult(context, push.messageId, 986, 3);
                    Logger.notice("JUnionMessageHelper", "push is invalidPushTime，Intercept the message");
                    return;
                }
                String string = push.messageId;
                Object obj = NotificationRecords.lock;
                try {
                    // History is loaded before the lock is taken; an empty message id skips
                    // recording but delivery continues.
                    NotificationRecords.load(context);
                    if (!TextUtils.isEmpty(string)) {
                        synchronized (NotificationRecords.lock) {
                            // Keeps at most 70 ids: the oldest is removed before adding when the
                            // queue already holds 70. The whole queue is then saved as one
                            // comma-joined string with a trailing comma, e.g. ids "a" and "b" give
                            // "a,b,".
                            if (NotificationRecords.recentIds.size() >= 70) {
                                NotificationRecords.recentIds.poll();
                            }
                            NotificationRecords.recentIds.offer(string);
                            StringBuilder sb2 = new StringBuilder();
                            Iterator it = NotificationRecords.recentIds.iterator();
                            while (it.hasNext()) {
                                sb2.append((String) it.next() + ",");
                            }
                            PrefEntry[] entries = new PrefEntry[1];
                            PrefEntry entry = PrefEntry.historyEntry();
                            entry.value = sb2.toString();
                            entries[0] = entry;
                            PrefStore.save(context, entries);
                        }
                    }
                } catch (Throwable th3) {
                    // A failure to save the history is only logged; the message still goes on to
                    // the show-mode check.
                    Logger.alert("NotificationRecords", "saveNotiHistory failed,messageId = " + string);
                }
                Logger.debug("JUnionNotifyHelper", "[processMessage] pushEntity:" + push);
                // Only show mode 0 leads to a notification; any other value is logged and dropped
                // after its id was already recorded.
                if (push.showMode != 0) {
                    LogHelper.appendValueAndLog(new StringBuilder("Unexpected: unknown show  mode - "), push.showMode, "JUnionNotifyHelper");
                    return;
                }
                NotificationTask notiPrepare = new NotificationTask(context, push);
                // At sdkVersion 238 or higher the task goes through dispatch code 75, otherwise
                // through submitTask with code 11.
                if (AppContext.sdkVersion >= 238) {
                    CoreBridge.dispatch(context, "JPUSH", 75, null, null, notiPrepare);
                } else {
                    submitTask(context, "JPUSH", notiPrepare);
                }
            }
        }
    }

    /**
     * Sends a JSON request with an action name to the bridge under code 26 and returns the reply
     * only when it is a JSONObject; any other reply, including null, gives null.
     */
    public static JSONObject callJsonService(Context context, JSONObject request, String action) {
        Object response = CoreBridge.dispatch(context, "JPUSH", 26, "", null, request, action);
        if (response instanceof JSONObject) {
            return (JSONObject) response;
        }
        return null;
    }

    /**
     * Hands a Runnable to the bridge with code 11; submitTask below dispatches the same way.
     */
    public static void postTask(Context context, String caller, Runnable task) {
        CoreBridge.dispatch(context, "JPUSH", 11, caller, null, task);
    }

    public static void submitTask(Context context, String caller, Runnable task) {
        CoreBridge.dispatch(context, "JPUSH", 11, caller, null, task);
    }

    /**
     * Picks dispatch code 76 or the postTask route by CoreVersion.versionCode, with 238 as the
     * threshold.
     */
    public static void postTaskVariant76(Context context, String caller, Runnable task) {
        if (CoreVersion.versionCode >= 238) {
            CoreBridge.dispatch(context, "JPUSH", 76, null, null, task);
        } else {
            postTask(context, caller, task);
        }
    }

    /**
     * Routes a raw ad message by render_type: 0, also the default when the key is missing, goes to
     * processInAppMessage; any other value is treated as native and only reported. sequence
     * appears only in the log line, while caller, extra and timestamp pass through to the in-app
     * path.
     */
    public static void dispatchAdMessage(Context context, String message, String caller, String extra, long timestamp, long sequence) {
        try {
            JSONObject content = new JSONObject(message);
            int renderType = content.optInt("render_type", 0);
            String msgId = content.optString("ad_id", "");
            String sequenceId = content.optString("sequence_id", "");
            if (renderType == 0) {
                Logger.info("JUnionMessageHelper", "Inapp ad received, reqId: " + sequence + ", seqId: " + sequenceId);
                processInAppMessage(context, message, caller, extra, timestamp);
                return;
            }
            Logger.info("JUnionMessageHelper", "Native ad received, reqId: " + sequence + ", seqId: " + sequenceId);
            // For native ads a fresh PushEntity carries msg_id, sequence_id and the raw message as
            // nativeData for the arrival event, then result 21099 is reported with ad type 1.
            PushEntity push = new PushEntity();
            JSONObject msgDataWrapper = new JSONObject();
            msgDataWrapper.put("msg_id", msgId);
            msgDataWrapper.put("sequence_id", sequenceId);
            msgDataWrapper.put("msg_data", message);
            push.nativeData = msgDataWrapper.toString();
            AdPushReportUtil.reportEvent(context, "ad_arrived_native", push);
            reportPushResult(context, msgId, 21099, 1);
        } catch (Throwable th) {
            // Invalid JSON in message lands here and is only logged, with no result report.
            LogHelper.appendErrorAndLog(th, new StringBuilder("dispatchAdMessage failed, error: "), "JUnionMessageHelper");
        }
    }

    /**
     * Parses an in-app ad, checks it, and either reports a rejection code or queues it for
     * display. Rejections are tried in order: another package (1282), filtered (1309), push
     * stopped (1265), each reported with ad type 0. A null parse result is dropped without any
     * report.
     */
    public static void processInAppMessage(Context context, String message, String caller, String extra, long timestamp) {
        try {
            Logger.debug("JUnionMessageHelper", "[processInAppMessage] received in-app message, msgId = " + timestamp + ", appId: " + caller + ", appKey: " + extra);
            PushEntity push = AdInfo.parseInApp(message, caller, extra, timestamp);
            if (push == null) {
                return;
            }
            // Unlike handlePushMessage, the package check comes after parsing so the rejection
            // report can carry push.messageId.
            if (!caller.equals(context.getPackageName())) {
                Logger.alert("JUnionMessageHelper", "[processInAppMessage] msg appId is not mine pkgname,appid:" + caller + ",pkgname:" + context.getPackageName());
                reportPushResult(context, push.messageId, 1282, 0);
            } else if (MessageFilter.isIntercepted(context, new PushMessage(push))) {
                reportPushResult(context, push.messageId, 1309, 0);
            } else if (PushUtils.isPushStopped(context)) {
                Logger.info("JUnionMessageHelper", "Service is stopped, give up all the message");
                reportPushResult(context, push.messageId, 1265, 0);
            } else {
                push.messageKind = 200;
                InAppDisplayManager dIMMgr = InAppDisplayManager.getInstance();
                dIMMgr.enqueue(context, dIMMgr.toDisplayItem(context, push));
                // After queueing, a schedule call with delay 0 is made only when the message names
                // a current page that PageMatcher accepts as a target page.
                if (!TextUtils.isEmpty(push.currentPageName) && PageMatcher.isTargetPage(push.currentPageName)) {
                    Logger.debug("JUnionMessageHelper", "inapp message receive, call cmd3, posId: " + push.positionId + ", posGap: " + push.positionGap + ", curPageName: " + push.currentPageName);
                    NotifyScheduler.getInstance().schedule(context, push.positionId, push.positionGap, 0L);
                }
            }
        } catch (Throwable th) {
            Logger.error("JUnionMessageHelper", "[processInAppMessage] process in app message failed, error: " + th.getMessage());
        }
    }

    /**
     * Same as sendCommandBundle with flag true, which selects dispatch code 17.
     */
    public static void sendBinaryCommand(Context context, String s, int i, int i2, long j, long j2, byte[] bs) {
        sendCommandBundle(context, s, i, i2, j, j2, bs, true);
    }

    /**
     * flag picks dispatch code 17 when true or 16 when false for the bundle sent to target s; the
     * key layout matches sendPushCommand.
     */
    public static void sendCommandBundle(Context context, String s, int i, int i2, long j, long j2, byte[] bs, boolean flag) {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putInt("cmd", i);
        bundle.putInt("ver", i2);
        bundle.putLong("rid", j);
        bundle.putLong("timeout", j2);
        bundle.putByteArray("body", bs);
        CoreBridge.dispatch(context, s, flag ? 17 : 16, null, bundle);
        return;
    }

    /**
     * Passes the bundle to the bridge with code 3 and the action as the source argument.
     */
    public static void sendBundle(Context context, String target, String action, Bundle bundle) {
        CoreBridge.dispatch(context, target, 3, action, bundle);
    }

    /**
     * Any reply that is not a Boolean, including null, is treated as FALSE.
     */
    public static Boolean isPushEnabled(Context context) {
        Object obj = CoreBridge.dispatch(context, "JPUSH", 82, null, null);
        if (!(obj instanceof Boolean)) {
            return Boolean.FALSE;
        }
        return (Boolean) obj;
    }

    /**
     * Returns "" when the bridge reply is not a String.
     */
    public static String getAppKey(Context context) {
        Object obj;
        obj = CoreBridge.dispatch(context, "JPUSH", 4, null, null);
        if (!(obj instanceof String)) {
            return "";
        }
        return (String) obj;
    }

    /**
     * Shortcut for reportAdEvent with no text, URL or extra JSON, so the sequence is looked up in
     * the caches by messageId.
     */
    public static void reportPushResult(Context context, String messageId, int result, int adType) {
        reportAdEvent(context, messageId, result, "", adType, "", null);
    }

    /**
     * Like reportPushResult but with caller text, which is used as the sequence instead of the
     * cached value.
     */
    public static void reportResultWithText(Context ctx, String messageId, int result, String text, int adType) {
        reportAdEvent(ctx, messageId, result, text, adType, "", null);
    }

    /**
     * Builds the report extras and sends one outcome through both reportMessageStatus and
     * reportActionResult. For ad type 3 the jData comes from PushEntity.jDataFor and a missing
     * msgData from PushEntity.entitySequences; for other types the position string comes from
     * AdInfo.positionData and msgData from AdInfo.adSequences. A passed-in extra object is changed
     * in place.
     */
    public static void reportAdEvent(Context ctx, String messageId, int msgStatusCode, String msgData, int adType, String requestUrl, JSONObject extra) {
        try {
            if (extra == null) {
                extra = new JSONObject();
            }
            String positionId = "";
            String adPosData = "";
            if (adType == 3) {
                positionId = PushEntity.jDataFor(messageId);
                if (TextUtils.isEmpty(msgData)) {
                    // An empty messageId gives "" here; a non-empty id with no cache entry gives
                    // null, and JSONObject.put with a null value leaves "sequence" out of extra.
                    msgData = !TextUtils.isEmpty(messageId) ? PushEntity.entitySequences.get(messageId) : "";
                }
            } else {
                HashMap<String, String> msgAdPosCache = AdInfo.positionData;
                if (msgAdPosCache != null) {
                    adPosData = msgAdPosCache.get(messageId);
                }
                if (TextUtils.isEmpty(msgData)) {
                    msgData = !TextUtils.isEmpty(messageId) ? AdInfo.adSequences.get(messageId) : "";
                }
            }
            // render_type written here overrides any value the caller put in extra.
            extra.put("render_type", adType);
            String sequenceId = msgData;
            extra.put("sequence", sequenceId);
            // url is added only when non-empty, so reportActionResult otherwise reads "" for it
            // through optString.
            if (!TextUtils.isEmpty(requestUrl)) {
                extra.put("url", requestUrl);
            }
            reportMessageStatus(ctx, messageId, msgStatusCode, extra.toString(), positionId, adPosData);
            reportActionResult(ctx, messageId, msgStatusCode, adPosData, extra);
        } catch (Throwable th) {
            LogHelper.appendErrorAndLog(th, new StringBuilder("report failed "), "JUnionAdReportHelper");
        }
    }

    /**
     * Logs the report, builds a msg_status JSON with msg_id, result, optional data and _j_data_,
     * position_id and position, and sends it through callJsonService; a non-null reply is tagged
     * with type "msg_status" and passed to reportOperation. A null context only logs. str4 is
     * "positionId&position": "1001&3" gives "1001" and "3", "1001" alone gives "1001" and "".
     * Exceptions after the log line are swallowed.
     */
    public static void reportMessageStatus(Context context, String str, int i, String str2, String str3, String str4) {
        if(null==context){ Logger.debug("JUnionAdReportHelper", "context did not init, return"); }else {
        StringBuilder sb = new StringBuilder();
        sb.append("action:report - messageId: ");
        sb.append(str);
        sb.append(", code: ");
        sb.append(i);
        sb.append("-");
        // A code with no description entry appends the text "null".
        sb.append(ResultCodes.descriptions.get(i));
        if (!TextUtils.isEmpty(str2)) {
            sb.append("，");
            sb.append(" report content: ");
            sb.append(str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            sb.append("，");
            sb.append(" report jData:");
            sb.append(str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            sb.append(", report jAdPosData: ");
            sb.append(str4);
        }
        Logger.debug("JUnionAdReportHelper", sb.toString());
        try {
            JSONObject obj = new JSONObject();
            obj.put("msg_id", str);
            obj.put("result", i);
            if (!TextUtils.isEmpty(str2)) {
                obj.put("data", str2);
            }
            if (!TextUtils.isEmpty(str3)) {
                obj.put("_j_data_", str3);
            }
            String posId = "";
            String pos = "";
            if (!TextUtils.isEmpty(str4)) {
                String[] posInfo = str4.split("&");
                if (posInfo.length > 0) {
                    posId = posInfo[0];
                    if (posInfo.length > 1) {
                        pos = posInfo[1];
                    }
                }
            }
            obj.put("position_id", posId);
            obj.put("position", pos);
            JSONObject result = callJsonService(context, obj, "msg_status");
            // A null reply stops the report here, so no msg_status operation is sent.
            if (result == null) {
                Logger.error("JUnionAdReportHelper", "report msg json is null, code: " + i);
                return;
            }
            result.put("type", "msg_status");
            reportOperation(context, result);
        } catch (Throwable th) {
        }
        }
    }

    /**
     * Sends the same outcome as an AdEventReport: pos is split on "&" as in reportMessageStatus,
     * and the other fields come from ext, where missing keys read as 0 or "". The report JSON is
     * posted as an AdEventReportTask to AdReportBusiness's handler for ReportUrls.adEventUrl, so
     * it runs on that handler's thread. Errors, including a null ext, are logged, not thrown.
     */
    public static void reportActionResult(Context ctx, String messageId, int result, String pos, JSONObject ext) {
        try {
            String posId = "";
            String pos2 = "";
            if (!TextUtils.isEmpty(pos)) {
                String[] posInfo = pos.split("&");
                if (posInfo.length > 0) {
                    posId = posInfo[0];
                    if (posInfo.length > 1) {
                        pos2 = posInfo[1];
                    }
                }
            }

            AdEventReport report = new AdEventReport();
            report.messageId = messageId;
            report.result = result;
            report.positionId = posId;
            report.position = pos2;
            report.renderType = ext.optInt("render_type");
            report.sequence = ext.optString("sequence");
            report.url = ext.optString("url");
            report.urlResult = ext.optInt("url_result");
            report.pageName = ext.optString("page_name");
            report.fbName = ext.optString("fbName");
            // exp_time is read as a long and cast to int, so values above Integer.MAX_VALUE wrap.
            report.expTime = (int) ext.optLong("exp_time");
            AdReportBusiness adMessageReportUtil = AdReportBusiness.getInstance();
            JSONObject jsonReport = report.toJson();
            String reportUrl = ReportUrls.adEventUrl;
            if (!TextUtils.isEmpty(null)) {
                Logger.debug("JUnionAdReportBusiness", "adEventReport - test_url: null");
                reportUrl = null;
            }
            adMessageReportUtil.getHandler().post(new AdEventReportTask(adMessageReportUtil, ctx, reportUrl, jsonReport));
        } catch (Throwable th) {
            LogHelper.appendErrorAndLog(th, new StringBuilder("reportMsgActionResultToUnion failed, "), "JUnionAdReportHelper");
        }
    }

    /**
     * Throws IllegalArgumentException for a null context; an empty JSON object is ignored,
     * anything else is logged and dispatched with code 14.
     */
    public static void reportOperation(Context ctx, JSONObject content) {
        if (ctx == null) {
            throw new IllegalArgumentException("NULL context");
        } else if (content.length() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("action:reportOperation - content:");
            sb.append(content.toString());
            Logger.debug("JUnionAdReportHelper", sb.toString());
            CoreBridge.dispatch(ctx, "JPUSH", 14, null, null, content);
        }
    }

    /**
     * Builds preference keys, e.g. concatKey("geo", "_rlt") gives "geo_rlt".
     */
    public static String concatKey(String name, String suffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Reads the last report time stored under key plus "_rlt", 0 when absent so the first check is
     * true, and returns true only when strictly more than the interval has passed. The interval
     * comes from ReportIntervals.intervals for the key, else 86400000 ms (24 hours). Example: last
     * 1000 and now 1000 + 86400001 with the default gives true; exactly 86400000 later gives
     * false.
     */
    public static boolean shouldReport(Context ctx, String key) {
        long timeMs = System.currentTimeMillis();
        long last = getPrefs(ctx).getLong(concatKey(key, "_rlt"), 0);
        long delta = timeMs - last;
        // Double-checked creation of the shared ReportIntervals instance before its intervals map
        // is read.
        if (ReportIntervals.instance == null) {
            synchronized (ReportIntervals.class) {
                if (ReportIntervals.instance == null) {
                    ReportIntervals.instance = new ReportIntervals();
                }
            }
        }
        Map<String, Integer> intervals = ReportIntervals.intervals;
        int i = 86400000;
        if (intervals != null) {
            Integer value = intervals.get(key);
            if (value != null) {
                i = value.intValue();
            }
        }
        boolean shouldReport = delta > ((long) i);
        StringBuilder sb = new StringBuilder();
        sb.append("is ");
        sb.append(key);
        sb.append(" reportTime:");
        sb.append(shouldReport);
        sb.append(",curTime:");
        sb.append(timeMs);
        sb.append(",lastReportTime:");
        sb.append(last);
        sb.append(",reportInterval:");
        sb.append((long) i);
        Logger.info("JUnionAdSpCache", sb.toString());
        return shouldReport;
    }

    /**
     * Opens the preferences file once and caches it in prefs; using the application context avoids
     * holding on to an activity, and later calls ignore their context argument.
     */
    public static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("cn.jiguang.union.ads.core.common.prefs", 0);
        }
        return prefs;
    }

    /**
     * Dispatch code 7 to "JPUSH"; a non-String reply gives "".
     */
    public static String getDeviceToken(Context context) {
        Object obj = CoreBridge.dispatch(context, "JPUSH", 7, null, null, null);
        return obj instanceof String ? (String) obj : "";
    }

    /**
     * Same code 7 as getDeviceToken but with a null target; a non-String reply gives "".
     */
    public static String getPushToken(Context context) {
        Object obj = CoreBridge.dispatch(context, null, 7, null, null);
        return obj instanceof String ? (String) obj : "";
    }

    /**
     * Passes a single null as the extra argument with code 20; any reply other than a Long gives
     * 0.
     */
    public static long getPushLongValue(Context context) {
        Object obj = CoreBridge.dispatch(context, null, 20, null, null, new Object[]{null});
        return obj instanceof Long ? ((Long) obj).longValue() : 0;
    }

    /**
     * Code 25 with no context; any reply other than an Integer gives 0.
     */
    public static int getSdkVersionCode() {
        Object obj = CoreBridge.dispatch(null, null, 25, null, null);
        return obj instanceof Integer ? ((Integer) obj).intValue() : 0;
    }

    /**
     * Same version split as postTaskVariant76 but with dispatch code 77.
     */
    public static void postTaskVariant77(Context context, String caller, Runnable task) {
        if (CoreVersion.versionCode >= 238) {
            CoreBridge.dispatch(context, "JPUSH", 77, null, null, task);
        } else {
            postTask(context, caller, task);
        }
    }

    /**
     * Uses code 77 like postTaskVariant77 but tests AppContext.sdkVersion instead of
     * CoreVersion.versionCode and falls back to submitTask; both fallbacks dispatch code 11.
     */
    public static void postTaskVersioned(Context context, String caller, Runnable task) {
        if (AppContext.sdkVersion >= 238) {
            CoreBridge.dispatch(context, "JPUSH", 77, null, null, task);
        } else {
            submitTask(context, caller, task);
        }
    }

    /**
     * Code 75 at CoreVersion.versionCode 238 or higher, postTask otherwise; handlePushMessage
     * makes the same code-75 choice but tests AppContext.sdkVersion.
     */
    public static void postTaskVariant75(Context context, String caller, Runnable task) {
        if (CoreVersion.versionCode >= 238) {
            CoreBridge.dispatch(context, "JPUSH", 75, null, null, task);
        } else {
            postTask(context, caller, task);
        }
    }
}
