/*
 * Holds the state of one in-app download and converts it to and from the JSON object that
 * DownloadConfig stores. getFilePath builds the local file path from the shared download directory
 * plus a name derived from the URL. It resolves and caches that directory on first use and reports
 * a result code when no path can be built. Equality and hashing depend only on downloadUrl.
 */
package app.download;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.UUID;

import org.json.JSONObject;

import app.push.core.common.KeyUtils;
import app.push.core.log.Logger;
import app.ads.util.PushAdUtils;
import app.push.core.state.AppState;
import app.util2.ErrorLogger;

/**
 * @Description:    下载任务 bean 类
 */
public class DownloadEntry implements Serializable {
    public String messageId;      //  消息 id
    public String downloadUrl;    //  下载 url
    public String appIcon;        //  应用图标
    public String appName;        //  应用名称
    public String appPkgName;     //  应用包名
    public int currentLength = 0; //  已下载文件长度
    public int totalLength = 0;   //  下载文件总长度
    public int status = 0;        //  下载状态
    public int percent = 0;       // 下载进度
    /**
     * fromJson reads this with optBoolean, so a missing key gives false rather than this default.
     */
    public boolean canSwipeCancel = true;  // 能否滑动消除通知，默认可以
    public boolean isSupportRange = false; // 是否支持断点续传，默认不支持
    public boolean isUseRange = false;     // 是否使用断点续传下载，默认不使用
    /**
     * Defaults to construction time, but fromJson overwrites it with the stored value, or with 0
     * when the key is missing.
     */
    public long addTime = System.currentTimeMillis();  // 下载任务添加时间（插入下载队列时间）

    /**
     * Returns the directory, a separator and buildFileName(). If either part is empty, it reports
     * code 1291 for messageId and returns an empty string.
     */
    public String getFilePath() {
        String downloadPath = "";
        if (!TextUtils.isEmpty(DownloadConfig.cachedDownloadPath)) {
            downloadPath = DownloadConfig.cachedDownloadPath;
        } else {
            // The do/while(false) lets break skip the resolution when there is no app context,
            // which leaves the path empty.
            do {
                try {
                    Context context = AppState.appContext;
                    if (context == null) {
                        break;
                    }
                    int buildVersion = Build.VERSION.SDK_INT;
                    // From API 24 the directory comes from the FileProvider paths config. When
                    // there is no provider info, or parsing yields nothing, it falls back to the
                    // apk subfolder of the app's external files directory.
                    if (buildVersion >= Build.VERSION_CODES.N) {
                        // android 7.0 及以上版本使用 FileProvider 配置的路径
                        ProviderInfo ret = KeyUtils.getProviderInfo(context);
                        if (ret != null) {
                            downloadPath = DownloadConfig.getProviderDownloadPath(context, ret);
                            if (TextUtils.isEmpty(downloadPath)) {
                                Logger.error("InAppDownloadConfig", "parse xml download file path failed, buildVersion: " + buildVersion);
                                File fileProviderPath = context.getExternalFilesDir("jpush_apks");
                                if (fileProviderPath != null) {
                                    downloadPath = fileProviderPath.getAbsolutePath();
                                }
                            }
                        } else {
                            File fileProviderPath = context.getExternalFilesDir("jpush_apks");
                            if (fileProviderPath != null) {
                                downloadPath = fileProviderPath.getAbsolutePath();
                            }
                        }
                    } else {
                        // android 7.0 以下版本使用 应用外部私有目录
                        File file = context.getExternalFilesDir("jpush_apks");
                        if (file != null) {
                            downloadPath = file.getAbsolutePath();
                        }
                    }

                } catch (Throwable e) {
                    // ignore error
                }
            } while (false);
            Logger.info("InAppDownloadConfig", "download path: " + downloadPath);
            // Stored even when empty, so an unresolved path is tried again on the next call.
            DownloadConfig.cachedDownloadPath = downloadPath;
        }

        try {
            if (!TextUtils.isEmpty(downloadPath)) {
                File downloadDir = new File(downloadPath);
                if (!downloadDir.exists()) {
                    // Creates the directory on demand. Any exception here clears the path, which
                    // leads to the failure report below.
                    downloadDir.mkdirs();
                }
            }
        } catch (Throwable e) {
            downloadPath = "";
        }

        String fileName = buildFileName();
        if (!TextUtils.isEmpty(downloadPath) && !TextUtils.isEmpty(fileName)) {
            return ErrorLogger.appendAndBuild(ErrorLogger.newMessage(downloadPath), File.separator, fileName);
        }
        PushAdUtils.reportPushResult(AppState.appContext, messageId, 1291, 0);
        return "";
    }

    /**
     * Missing keys get the opt defaults of empty string, 0 or false. This differs from the field
     * defaults for canSwipeCancel and addTime. Returns null on malformed JSON, and loadConfig
     * skips such entries.
     */
    public static DownloadEntry fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            DownloadEntry downloadEntry = new DownloadEntry();
            downloadEntry.messageId = jsonObject.optString("messageId");
            downloadEntry.downloadUrl = jsonObject.optString("downloadUrl");
            downloadEntry.appIcon = jsonObject.optString("appIcon");
            downloadEntry.appName = jsonObject.optString("appName");
            downloadEntry.appPkgName = jsonObject.optString("appPkgName");
            downloadEntry.currentLength = jsonObject.optInt("currentLength");
            downloadEntry.totalLength = jsonObject.optInt("totalLength");
            downloadEntry.status = jsonObject.optInt("status");
            downloadEntry.percent = jsonObject.optInt("percent");
            downloadEntry.canSwipeCancel = jsonObject.optBoolean("canSwipeCancel");
            downloadEntry.isSupportRange = jsonObject.optBoolean("isSupportRange");
            downloadEntry.isUseRange = jsonObject.optBoolean("isUseRange");
            downloadEntry.addTime = jsonObject.optLong("addTime");
            return downloadEntry;

        } catch (Throwable e) {
            ErrorLogger.logException(e, ErrorLogger.newMessage("parse download json error, "), "InAppDownloadEntry");
            return null;
        }

    }

    /**
     * 生成自定义的文件名
     */
    public String buildFileName() {
        // The name is the URL key plus the extension of the URL's last path segment. For example,
        // ".../app.apk" gives key + ".apk", while ".../v1.2/app" gives no extension because the
        // last dot comes before the last slash. A random UUID is used when the URL or its key is
        // empty, so those names change on every call.
        try {
            if (!TextUtils.isEmpty(this.downloadUrl)) {
                String urlKey = KeyUtils.toKey(this.downloadUrl);
                if (TextUtils.isEmpty(urlKey)) {
                    urlKey = UUID.randomUUID().toString();
                }
                Logger.warn("InAppDownloadEntry", "download url: " + downloadUrl);
                int lastDotIndex = this.downloadUrl.lastIndexOf(".");
                String fileName = lastDotIndex > this.downloadUrl.lastIndexOf("/") ? downloadUrl.substring(lastDotIndex) : "";

                return urlKey + fileName;
            }
            return UUID.randomUUID().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Clears only progress; totalLength and status keep their values.
     */
    public void resetProgress() {
        this.currentLength = 0;
        this.percent = 0;
    }

    /**
     * Uses the same keys that fromJson reads. Returns an empty string if building the JSON throws.
     */
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("messageId", this.messageId);
            jsonObject.put("downloadUrl", this.downloadUrl);
            jsonObject.put("appName", this.appName);
            jsonObject.put("appIcon", this.appIcon);
            jsonObject.put("appPkgName", this.appPkgName);
            jsonObject.put("currentLength", this.currentLength);
            jsonObject.put("totalLength", this.totalLength);
            jsonObject.put("status", this.status);
            jsonObject.put("percent", this.percent);
            jsonObject.put("canSwipeCancel", this.canSwipeCancel);
            jsonObject.put("isSupportRange", this.isSupportRange);
            jsonObject.put("isUseRange", this.isUseRange);
            jsonObject.put("addTime", this.addTime);
            return jsonObject.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Two entries are equal when their hashCodes match, which means when the hashes of their
        // downloadUrl strings match.
        return obj.hashCode() == this.hashCode();
    }

    @Override
    public int hashCode() {
        return this.downloadUrl.hashCode();
    }

    @Override
    public String toString() {
        // Shows "current / total", but uses the total as the current length when status is 7.
        return (this.status == 7 ? this.totalLength : this.currentLength) + " / " + this.totalLength;
    }
}
