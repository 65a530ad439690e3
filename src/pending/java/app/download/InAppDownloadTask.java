/*
 * Runs one in-app download and turns its worker's events into UI updates and result reports. A
 * connect step calls onConnectSuccess or onConnectFailed. startDownload then either reuses a
 * finished file recorded in DownloadConfig or posts a single InAppDownloadThread. The worker calls
 * the synchronized callbacks, which record its entry in states and change the shared DownloadEntry
 * only once every entry is final. Each change goes to the Handler through notifyUpdate, and
 * outcomes go to PushAdUtils.reportPushResult.
 */
package app.download;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import app.push.sdk.logging.Logger;
import app.ads.util.PushAdUtils;
import app.push.sdk.util.KeyUtils;
import app.util2.ErrorLogger;

import java.io.File;
import java.util.LinkedHashMap;

public class InAppDownloadTask implements UrlConnectThread.DownloadListener, InAppDownloadThread.DownloadThreadListener {
    /**
     * Receives every status message; msg.what carries the event code and msg.obj the shared
     * DownloadEntry.
     */
    public final Handler handler;
    public Context context;
    /**
     * Null unless assigned; cancel() stops it only while its running flag is set.
     */
    public UrlConnectThread connectThread;

    /**
     * 记录线程状态，用来判断下载完成的标志
     */
    public int[] states;

    /**
     * 下载过程中的各个线程
     */
    public InAppDownloadThread[] threads;

    /**
     * 是否暂停下载
     */
    public volatile boolean isPaused = false;

    /**
     * 是否取消下载
     */
    public volatile boolean isCanceled = false;

    /**
     * 应用信息
     */
    public final DownloadEntry downloadInfo;

    /**
     * 上一次进度更新时间
     */
    public long lastProgressTime = 0L;


    /**
     * 构造方法，进行基础参数的配置
     *
     * @param entry App基本信息
     * @param handler 消息处理器，更新界面状态
     */
    public InAppDownloadTask(Context context, DownloadEntry entry, Handler handler) {
        // threads and states stay null until startSingleThreadDownload runs, so no worker callback
        // may arrive before that.
        this.downloadInfo = entry;
        this.handler = handler;
        this.context = context;
    }

    /**
     * Records entry index as 8 and returns early while any other thread is still running, after
     * setting that thread's error flag. Only the last thread to stop publishes status 8 with what
     * 5. With one thread, states becomes {8} and the error is published at once.
     */
    public synchronized void onDownloadError(int index, String errorMsg) {
        Logger.error("InAppDownloadTask", "[onDownloadError] error:" + errorMsg);
        try {
            // 记录这个线程为错误状态
            states[index] = 8;
            // 判断是不是所有的线程都已结束
            for (int i = 0; i < states.length; i++) {
                // 7 is the value set on completion and 8 the value set on error; any other value
                // means that thread has not finished.
                if (states[i] != 7 && states[i] != 8) {
                    // 以错误状态取消未结束的线程
                    InAppDownloadThread thread = threads[i];
                    thread.setErrorFlag();
                    Thread.currentThread().interrupt();
                    return;
                }
            }
            // 显示下载错误的UI状态
            downloadInfo.status = 8;
            notifyUpdate(downloadInfo, 5);
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1244, 0);
        } catch (Throwable e) {
            Logger.error("InAppDownloadTask", "[onDownloadError] process error: " + e.getMessage());
        }
    }

    /**
     * Returns until every entry in states is 7, so completion is handled once, by the last worker
     * to finish.
     */
    public synchronized void onDownloadCompleted(int index) {
        Logger.info("InAppDownloadTask", "download completed");
        try {
            // 记录这个线程的状态
            states[index] = 7;

            // 判断是不是所有的线程都完成了下载
            for (int state : states) {
                if (state != 7) {
                    return;
                }
            }
            // 下载完下载文件后，检查文件大小是否是正常
            if (downloadInfo.totalLength > 0 && downloadInfo.currentLength != downloadInfo.totalLength) {
                downloadInfo.status = 8;
                downloadInfo.resetProgress();
                notifyUpdate(downloadInfo, 5);
                Logger.error("InAppDownloadTask", "download completed, file is error, reset it");
                PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1244, 0);
                return;
            }
            // 显示下载成功的界面状态
            downloadInfo.status = 7;
            downloadInfo.percent = 100;
            notifyUpdate(downloadInfo, 4);
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1245, 0);

            Logger.info("InAppDownloadTask", "download completed, file is ok");

            //下载完成后，缓存到配置文件
            LinkedHashMap<String, DownloadEntry> downloadConfig = DownloadConfig.loadConfig(context);
            String key = KeyUtils.toKey(this.downloadInfo.downloadUrl);
            if (!downloadConfig.containsKey(key)) {
                downloadConfig.put(key, this.downloadInfo);
                DownloadConfig.saveConfig(context, downloadConfig);
            }
        } catch (Throwable e) {
            Logger.error("InAppDownloadTask", "[onDownloadCompleted] error, " + e.getMessage());
        }
    }

    /**
     * currentLength grows on every chunk. percent and the what 2 message are refreshed only when
     * more than 1000 ms have passed since the last refresh.
     */
    public synchronized void onProgressChanged(int index, int progress, boolean forceUpdate) {
        try {
            downloadInfo.currentLength += progress;
            // 通过handler通知更新界面
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastProgressTime > 1000L) {
                lastProgressTime = currentTime;
                // Multiplying in long before dividing avoids int overflow on large files. For
                // example, 512000 of 1024000 bytes gives 50.
                downloadInfo.percent = (int) (downloadInfo.currentLength * 100L / downloadInfo.totalLength);
                if (downloadInfo.percent % 20 == 0) {
                    Logger.debug("InAppDownloadTask", "download progress update, progress: " + progress + ", percent: " + downloadInfo.percent + ", update: " + forceUpdate);
                }

                // With forceUpdate false, percent is still refreshed but no message is sent.
                if (forceUpdate) {
                    notifyUpdate(downloadInfo, 2);
                }
            }
        } catch (Throwable e) {
            Logger.error("InAppDownloadTask", "[onProgressChanged] error, " + e.getMessage());
        }
    }

    /**
     * Status 4 and what 3 are published only when every thread is either paused (4) or completed
     * (7).
     */
    public synchronized void onDownloadPaused(int index) {
        try {
            states[index] = 4;
            for (int state : states) {
                if (state != 7 && state != 4) {
                    return;
                }
            }
            Logger.debug("InAppDownloadTask", "download pause, index: " + index);
            downloadInfo.status = 4;
            notifyUpdate(downloadInfo, 3);
        } catch (Throwable e) {
            Logger.error("InAppDownloadTask", "[onDownloadPaused] error, " + e.getMessage());
        }
    }

    /**
     * Publishes status 6 with what 7 only once every entry is 6 or 7. The worker's retry step also
     * writes 6 into states.
     */
    public synchronized void onDownloadCanceled(int index) {
        try {
            states[index] = 6;
            for (int state : states) {
                if (state != 7 && state != 6) {
                    return;
                }
            }
            Logger.debug("InAppDownloadTask", "download cancel, index: " + index);
            downloadInfo.status = 6;
            downloadInfo.resetProgress();
            notifyUpdate(this.downloadInfo, 7);
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1243, 0);
        } catch (Throwable e) {
            Logger.error("InAppDownloadTask", "[onDownloadCanceled] error, " + e.getMessage());
        }
    }


    /**
     * 取消下载，设置是否取消标志位
     */
    public void cancel() {
        // isCanceled is set first so that a later onConnectFailed reports a cancel rather than an
        // error. Only threads whose status is 3 get the cancel flag. The final cancel message
        // comes later, from onDownloadCanceled, when the worker sees the flag.
        try {
            isCanceled = true;
            // 取消连接线程
            if (connectThread != null && connectThread.running) {
                connectThread.cancel();
            }
            if (threads == null || threads.length <= 0) {
                return;
            }

            for (InAppDownloadThread task : threads) {
                if (null == task) {
                    continue;
                }
                if (task.status == 3) {
                    task.setCancelFlag();
                    Thread.currentThread().interrupt();
                    downloadInfo.status = 6;
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[cancel] cancel download failed, "), "InAppDownloadTask");
        }
    }

    /**
     * 更新APP状态
     *
     * @param obj     App实例
     * @param invoCode 状态码，作为消息的what发送
     */
    public final void notifyUpdate(DownloadEntry obj, int invoCode) {
        try {
            // obj is sent as the same DownloadEntry reference, so the handler sees later changes
            // to its fields. The 10 ms sleep runs on the caller's thread, inside the caller's lock
            // when called from a synchronized callback.
            Message msg = this.handler.obtainMessage();
            msg.what = invoCode;
            msg.obj = obj;
            this.handler.sendMessage(msg);
            // 发送消息后休眠10毫秒
            Thread.sleep(10L);
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[notifyUpdate] error, "), "InAppDownloadTask");
        }
    }

    @Override
    public void onConnectFailed(String errorMsg) {
        try {
            // A pause or cancel already requested turns a connect failure into status 4 or 6 with
            // what 7. Only an unrequested failure shows status 8 with what 5.
            if (isPaused || isCanceled) {
                downloadInfo.status = isPaused ? 4 : 6;
                notifyUpdate(downloadInfo, 7);
                Logger.info("InAppDownloadTask", "user pause or cancel download, isPause: " + isPaused + ", isCanceled: " + isCanceled);
            } else {
                downloadInfo.status = 8;
                // 通过Message机制通知更新界面UI
                notifyUpdate(downloadInfo, 5);
                Logger.error("InAppDownloadTask", "connect failed, error: " + errorMsg);
            }
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1260, 0);
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[onConnectFailed] error, "), "InAppDownloadTask");
        }
    }

    @Override
    public void onConnectSuccess(boolean isSupportRange, int totalLength) {
        // totalLength is stored before startDownload because the completeness check compares the
        // file length to it and the worker uses it as endPos.
        Logger.info("InAppDownloadTask", "connect success, start download, fileSize: " + totalLength);
        try {
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1261, 0);
            // 设置应用文件总大小
            downloadInfo.totalLength = totalLength;

            // 获取是否支持断点续载
            downloadInfo.isSupportRange = isSupportRange;
            // 开始下载
            startDownload();
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[onConnectSuccess] error, "), "InAppDownloadTask");
        }
    }


    /**
     * 检测安装目录中是否已存在下载完成的安装文件：
     *     1. 本地文件存在且大小等于总大小
     *     2. 配置缓存中以url key记录的文件路径与之相同
     * @param appInfo 当前下载对象的详情
     * @return 已下载完成 true
     */
    public final boolean checkApkDownloadAlready(DownloadEntry appInfo) {
        // Both conditions must hold: the file on disk has exactly totalLength bytes, and the
        // config entry for the URL key points to the same path. Any exception counts as not
        // downloaded.
        if (appInfo == null) {
            return false;
        }
        try {
            String filePath = appInfo.getFilePath();
            File saveFile = new File(filePath);
            if (!saveFile.exists() || saveFile.length() != appInfo.totalLength) {
                return false;
            }

            String keyURL = KeyUtils.toKey(appInfo.downloadUrl);
            LinkedHashMap<String, DownloadEntry> downloadConfig = DownloadConfig.loadConfig(context);
            DownloadEntry cacheDownloadEntry = downloadConfig.get(keyURL);
            if (cacheDownloadEntry != null) {
                Logger.info("InAppDownloadTask", "[checkApkDownloadAlready] keyURL(md5): " + keyURL + ", cacheDownloadPath: " + cacheDownloadEntry.getFilePath());
                return filePath.equals(cacheDownloadEntry.getFilePath());
            }
            return false;
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[checkApkDownloadAlready] error, "), "InAppDownloadTask");
        }
        return false;
    }

    /**
     * A reused file is reported with what 9 and no worker is created, so threads and states stay
     * null.
     */
    public final void startDownload() {
        try {
            // 如果已存在下载完成的文件，直接使用
            if (checkApkDownloadAlready(downloadInfo)) {
                downloadInfo.status = 7;
                downloadInfo.percent = 100;
                PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1264, 0);
                notifyUpdate(downloadInfo, 9);
                Logger.info("InAppDownloadTask", "apk file download already, use install directory, path: " + downloadInfo.getFilePath());
                return;
            }
            startSingleThreadDownload();
        } catch (Throwable e) {
            ErrorLogger.logError(e, ErrorLogger.buildMessage("[startDownload] error, "), "InAppDownloadTask");
        }
    }

    /**
     * A single worker, index 0, resumes from currentLength and ends at totalLength. states is
     * created before the worker is posted, and its 0 entry counts as not yet finished.
     */
    public final void startSingleThreadDownload() {
        try {
            downloadInfo.status = 3;
            notifyUpdate(downloadInfo, 1);
            threads = new InAppDownloadThread[1];
            threads[0] = new InAppDownloadThread(downloadInfo, 0, downloadInfo.currentLength, downloadInfo.totalLength, this);
            states = new int[1];

            PushAdUtils.postTask(context, "FUTURE", threads[0]);
            PushAdUtils.reportPushResult(context, downloadInfo.messageId, 1239, 0);
        } catch (Throwable ex) {
            ErrorLogger.logError(ex, ErrorLogger.buildMessage("[startSingleThreadDownload] download failed, "), "InAppDownloadTask");
        }
    }
}
