/*
 * Shows one progress notification for in-app downloads. getInstance creates a single shared
 * notifier. updateProgress records the message id and calls buildNotification, then sets the
 * progress text and posts it through showNotification under a fixed id. buildNotification sets up
 * the builder, channel, title, small icon and intents only on first use or when the message id
 * changes. The builder is shared state reused across updates for the same message.
 */
package app.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.push.core.action.ActionIntents;
import app.push.core.log.Logger;
import app.ads.util.PushAdUtils;
import app.push.core.state.AppState;
import app.push.core.util.ImageResult;
import app.image.ImageUtils;
import app.util2.ErrorLogger;

/**
 * @Description:  应用内下载进度通知类
 */
public class ProgressNotifier {
    public Context context;
    public NotificationManager notificationManager;
    public Notification.Builder builder;
    /**
     * Message id of the entry last passed to updateProgress, used when reporting result codes.
     */
    public String messageId;
    /**
     * Message id the current builder was made for; a different id forces a rebuild.
     */
    private String builtMessageId;

    /**
     * true 表示中文
     * false 表示英文
     */
    public boolean isChinese;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile ProgressNotifier instance;

    public final void buildNotification(DownloadEntry downloadEntry) {
        try {
            // Rebuilds only on first use or when the message changes. Later progress updates for
            // the same message reuse the builder and keep its icon and intents.
            if (this.notificationManager == null || !TextUtils.equals(this.builtMessageId, downloadEntry.messageId)) {
                this.builtMessageId = downloadEntry.messageId;
                this.builder = new Notification.Builder(this.context);
                this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0

                    // Created on every rebuild. Creating a channel that already exists is allowed
                    // by the platform and does not make a duplicate.
                    NotificationChannel channel = new NotificationChannel("jpush_download_channel",
                            "JPushDownloadDefaultName", NotificationManager.IMPORTANCE_LOW);
                    channel.setDescription("jpush apk download");
                    channel.enableVibration(false);
                    this.notificationManager.createNotificationChannel(channel);
                    this.builder.setChannelId("jpush_download_channel");
                    Logger.info("InAppDataChanger", "notification create channel, channelId: jpush_download_channel"
                            + ", channelName: " + "JPushDownloadDefaultName");
                } else {
                    //android 8.0以前版本不震动
                    this.builder.setPriority(Notification.PRIORITY_DEFAULT);
                    this.builder.setVibrate(new long[]{0});
                }

                // 通知标题使用应用名称
                String title = downloadEntry.appName;
                String downloadIcon = downloadEntry.appIcon;

                // 无应用名称时使用 app label
                if (TextUtils.isEmpty(title)) {
                    title = this.context.getString(this.context.getApplicationInfo().labelRes);
                }
                this.builder.setContentTitle(title);

                int defaultIcon = this.context.getApplicationInfo().icon;

                boolean smallIconSet = true;
                if (!TextUtils.isEmpty(downloadIcon)) {
                    // Type 100 carries a bitmap and type 102 an Icon. Both are set as the small
                    // icon only on API 23 and above; otherwise, or for any other type, the app
                    // icon is used.
                    ImageResult imageResult = ImageUtils.loadImage(AppState.appContext,
                            downloadIcon, 307200);
                    if (imageResult.status == 0) {
                        int type = imageResult.type;
                        if (type == 100) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                smallIconSet = false;
                            } else {
                                this.builder.setSmallIcon(Icon.createWithBitmap(imageResult.bitmap));
                            }
                        } else if (type == 102) {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                smallIconSet = false;
                            } else {
                                this.builder.setSmallIcon(((Icon) imageResult.icon));
                            }
                        } else {
                            smallIconSet = false;
                        }
                    } else {
                        // A failed load is reported with code 1308 before falling back to the app
                        // icon.
                        PushAdUtils.reportPushResult(this.context, messageId, 1308, 0);
                        smallIconSet = false;
                    }
                } else {
                    smallIconSet = false;
                }
                if (!smallIconSet) {
                    Logger.info("InAppDataChanger", "set notification small icon failed and use app default icon, appIconUrl: " + downloadIcon);
                    this.builder.setSmallIcon(defaultIcon);
                }

                String contentText = isChinese ? "准备下载" : "Prepare Download";

                this.builder.setContentText(contentText);
                //设置进度条 0~100%      false代表确定进度条
                this.builder.setProgress(100, 0, false);

                Intent intent = new Intent("download_process");
                intent.setPackage(context.getPackageName());
                ComponentName componentName = new ComponentName(context.getPackageName(), "");
                intent.setComponent(componentName);
                // FLAG_IMMUTABLE is required on newer Android versions. FLAG_UPDATE_CURRENT
                // updates an existing pending intent with request code 0 rather than making
                // another one.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                this.builder.setContentIntent(pendingIntent);

                if (downloadEntry.canSwipeCancel) {
                    // Swiping the notification away fires a service intent with action
                    // download_cancel for this entry. It is not attached when the entry cannot be
                    // swiped.
                    Intent swipeCancelIntent = ActionIntents.getInstance(context).buildActionIntent(downloadEntry, "download_cancel");
                    if (swipeCancelIntent != null) {
                        Logger.info("InAppDataChanger", "notification set delete intent, action: " + "download_cancel");
                        PendingIntent swipePendingIntent = PendingIntent.getService(this.context, 0, swipeCancelIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        this.builder.setDeleteIntent(swipePendingIntent);
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("build progress notification failed, "), "InAppDataChanger");
            // Any failure while building is reported with code 1258.
            PushAdUtils.reportPushResult(this.context, messageId, 1258, 0);
        }
    }


    /**
     * The language is chosen once, from the default locale, when the object is built. Any language
     * containing "zh" gives Chinese text. Because getInstance keeps the first instance, a later
     * locale change is not picked up.
     */
    public ProgressNotifier(Context context) {
        this.context = context;
        this.isChinese = true;
        Locale deviceLocale = Locale.getDefault();
        if (deviceLocale != null && !deviceLocale.getLanguage().contains("zh")) {
            this.isChinese = false;
        }
    }


    /**
     * Only the context from the first call is kept; arguments on later calls are ignored.
     */
    public static ProgressNotifier getInstance(Context context) {
        if (instance == null) {
            synchronized (ProgressNotifier.class) {
                if (instance == null) {
                    instance = new ProgressNotifier(context);
                }
            }
        }
        return instance;
    }

    public void updateProgress(DownloadEntry downloadEntry) {

        // A null entry is ignored and nothing is shown.
        if (downloadEntry != null) {
            try {
                this.messageId = downloadEntry.messageId;
                buildNotification(downloadEntry);

                int totalLength = downloadEntry.totalLength;
                int currentLength = downloadEntry.currentLength;
                int percent = downloadEntry.percent;

                // With nothing downloaded yet, the current text and bar are left as they are, so a
                // freshly built notification still shows the preparing text at 0.
                if (currentLength > 0) {
                    int convertBase = 1024 * 1024; // 1MB
                    String unit = "MB"; // 单位
                    // Integer division truncates. For example, total 20971520 and current 5242880
                    // show "5MB/20MB". A 3145728-byte total is under 5 MB and switches to KB, so
                    // current 1048576 shows "1024KB/3072KB".
                    int displayTotalLength = totalLength / convertBase;
                    int displayCurrentLength = currentLength / convertBase;

                    // 文件大小不足5MB 使用1kb为单位
                    if (totalLength < 5 * convertBase) {
                        displayTotalLength = totalLength / 1024;
                        displayCurrentLength = currentLength / 1024;
                        unit = "KB";
                    }

                    String progressText = displayCurrentLength + unit + "/" + displayTotalLength + unit + "  ";

                    String contentText = progressText + (isChinese ? "正在下载" : "Downloading");

                    // percent is taken from the entry as given and is not derived from the lengths
                    // here.
                    this.builder.setContentText(contentText).setProgress(100, percent, false);
                }
                this.showNotification(downloadEntry);

            } catch (Throwable e) {
                ErrorLogger.logException(e, ErrorLogger.newMessage("get resource download progress failed:"), "InAppDataChanger");
            }
        }
    }

    public void showNotification(DownloadEntry anotherData) {
        try {
            Notification builtNotification = this.builder.build();
            // For entries that cannot be swiped, flags is replaced outright by ONGOING and
            // NO_CLEAR, which also drops any other flags the builder set.
            if (!anotherData.canSwipeCancel && builtNotification != null) {
                // 通知条不可被清除
                builtNotification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
            }

            if (this.notificationManager != null && builtNotification != null) {
                // The fixed id 10020 makes each update replace the same notification, so only one
                // download notification shows at a time.
                this.notificationManager.notify(10020, builtNotification);
            }
        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("progress notification display failed, "), "InAppDataChanger");
            // A failure while posting is reported with code 1259.
            PushAdUtils.reportPushResult(this.context, messageId, 1259, 0);
        }
    }
}
