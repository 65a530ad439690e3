/*
 * Downloads the URL into the entry's file on a worker thread and reports each chunk and the final
 * outcome to the owning InAppDownloadTask. Each loop pass is one GET attempt. It adds a Range
 * header when both range flags allow it and writes through a RandomAccessFile. Other threads set
 * the volatile pause, cancel and error flags, which are polled between reads. A failed attempt
 * waits 5 s and retries; the sixth failure reports an error.
 */
package app.download;

import app.push.sdk.logging.Logger;
import app.push.sdk.util.BaseThread;
import app.util2.ErrorLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class InAppDownloadThread extends BaseThread {
    /**
     * 下载链接
     */
    public String url;

    /**
     * 线程的下标
     */
    public int index;

    /**
     * 开始下载位置
     */
    public int startPos;

    /**
     * 结束下载位置
     */
    public int endPos;

    /**
     * 是否使用Range分段下载
     */
    public boolean isRangeDownload;

    /**
     * 保存文件路径
     */
    public String savePath;

    /**
     * 状态，标识当前下载线程状态
     */
    public int status;

    /**
     * 回调函数，用来管理线程状态
     */
    public DownloadThreadListener callback;

    /**
     * 是否暂停下载
     */
    public volatile boolean pauseRequested;

    /**
     * 是否取消下载
     */
    public volatile boolean cancelRequested;

    /**
     * 是否触发异常
     */
    public volatile boolean errorRequested;

    /**
     * Declares no methods; runTask casts callback to InAppDownloadTask, so a callback must be an
     * instance of that class.
     */
    public interface DownloadThreadListener {

    }

    /**
     * 下载连接构造函数
     */
    public InAppDownloadThread(DownloadEntry entry, int index, int startPos, int endPos, DownloadThreadListener callback) {
        // generateFileName runs before getFilePath so that savePath uses the generated name. Range
        // mode needs both isUseRange and isSupportRange.
        this.threadName = "InAppDownloadThread";
        this.url = entry.downloadUrl;
        this.index = index;
        this.startPos = startPos;
        this.endPos = endPos;
        entry.generateFileName();
        this.savePath = entry.getFilePath();
        this.callback = callback;
        this.isRangeDownload = entry.isUseRange && entry.isSupportRange;
    }

    @Override
    public void runTask() {
        //下载失败重试次数
        int threadRetryTime = 0;

        // 当前写入位置
        int currentPos = isRangeDownload ? startPos : 0;
        // 重新下载后，写入位置达到此处前不强制刷新进度
        int supervisePos = 0;

        // The loop ends only through a return; each failed pass falls through to the retry step at
        // the bottom.
        while (true) {
            try {
                File saveFile = new File(savePath);
                // 连接下载链接
                status = 3;
                InputStream inputStream = null;
                RandomAccessFile outputStream = null;
                HttpURLConnection conn = null;
                try {
                    Logger.info("InAppDownloadThread", "start downloadUrl: " + url);
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    // 设置参数
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Charset", "UTF-8");
                    // Asks for no compression so that the bytes read are the file's own bytes and
                    // their count can match totalLength.
                    conn.setRequestProperty("Accept-Encoding", "identity");

                    if (isRangeDownload) {
                        // Starting the range at currentPos makes a retry resume after the bytes
                        // already written. For example, currentPos 4096 and endPos 1048576 send
                        // "bytes=4096-1048576".
                        conn.setRequestProperty("Range", "bytes=" + currentPos + "-" + endPos);
                        Logger.verbose("InAppDownloadThread", "use range download, startPos: " + currentPos + ", endPos: " + endPos);
                    }

                    conn.connect();

                    // 定位RandomAccessFile到指定位置
                    outputStream = new RandomAccessFile(saveFile, "rwd");
                    // Mode "rwd" writes file content to storage synchronously. Without range, the
                    // write starts at 0, so a full response overwrites the file from the start.
                    outputStream.seek(isRangeDownload ? currentPos : 0);

                    // 获得响应状态码
                    int responseCode = conn.getResponseCode();
                    conn.getContentLength();

                    byte[] buf;
                    // On a 206 reply, any of the three flags stops the read. The file is kept only
                    // for a pause, and all three cases report onDownloadCanceled.
                    if (responseCode == HttpURLConnection.HTTP_PARTIAL) {
                        buf = new byte[10240];
                        inputStream = conn.getInputStream();
                        // 循环写入
                        int len;
                        while((len = inputStream.read(buf)) != -1) {
                            // 判断当前线程是否触发暂停/取消/异常的操作
                            if (pauseRequested || cancelRequested || errorRequested) {
                                Logger.error("InAppDownloadThread", "user interrupt apk download task");
                                if (!pauseRequested) {
                                    if (saveFile.exists()) {
                                        saveFile.delete();
                                    }
                                }

                                // 通知任务当前状态
                                if (callback != null) {
                                    ((InAppDownloadTask) callback).onDownloadCanceled(index);
                                }
                                return;
                            }
                            outputStream.write(buf, 0, len);

                            // 更新文件现在的状态
                            currentPos += len;
                            if (callback != null) {
                                ((InAppDownloadTask) callback).onProgressChanged(index, len, true);
                            }
                        }
                    } else if (responseCode == HttpURLConnection.HTTP_OK) {
                        // On a 200 reply, a pause does not stop the transfer; the thread waits
                        // between chunks with the connection open. A cancel or error deletes the
                        // file.
                        buf = new byte[10240];
                        inputStream = conn.getInputStream();
                        int len;
                        while ((len = inputStream.read(buf)) != -1) {
                            if (cancelRequested || errorRequested) {
                                Logger.error("InAppDownloadThread", "user interrupt apk download task");
                                if (saveFile.exists()) {
                                    saveFile.delete();
                                }
                                if (callback != null) {
                                    ((InAppDownloadTask) callback).onDownloadCanceled(index);
                                }
                                return;
                            }

                            outputStream.write(buf, 0, len);
                            currentPos += len;

                            // 通知任务当前进度
                            boolean isForceUpdate = threadRetryTime <= 0 || currentPos >= supervisePos;
                            // After a restart from zero, forced updates are held back until
                            // currentPos reaches supervisePos, the position the failed attempt had
                            // reached. For example, a failure at 300000 resumes forced updates at
                            // byte 300000.
                            if (callback != null) {
                                ((InAppDownloadTask) callback).onProgressChanged(index, len, isForceUpdate);
                            }

                            // Checks every 30 ms; a cancel or error breaks the wait, and the check
                            // at the next read then deletes the file.
                            while (pauseRequested) {
                                status = 4;
                                try {
                                    Thread.sleep(30);
                                    if (cancelRequested || errorRequested) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    // ignore
                                }
                            }
                        }
                    } else {
                        // 通知任务服务器返回错误
                        Logger.error("InAppDownloadThread", "download with server error, code: " + responseCode);
                        // Any other status code is not retried: the error is reported and the
                        // thread returns.
                        status = 8;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadError(index, "server error:" + responseCode);
                        }
                        return;
                    }

                    // Reached when the stream has ended; the flags are checked in the order pause,
                    // cancel, error.
                    if (pauseRequested) {
                        // 通知任务已暂停
                        Logger.info("InAppDownloadThread", "download thread -> pause");
                        status = 4;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadPaused(index);
                        }
                    } else if (cancelRequested) {
                        Logger.info("InAppDownloadThread", "download thread -> cancel");
                        status = 6;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadCanceled(index);
                        }
                    } else if (errorRequested) {
                        Logger.info("InAppDownloadThread", "download thread -> error");
                        status = 8;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadError(index, "cancel manually by error");
                        }
                    } else {
                        Logger.info("InAppDownloadThread", "download thread -> completed");
                        status = 7;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadCompleted(index);
                        }
                        return;
                    }
                } catch (Throwable e) {
                    Logger.error("InAppDownloadThread", "download apk, url: " + url + " failed, " + e.getMessage());

                    // Without range, a failed attempt deletes the partial file, keeps the reached
                    // position in supervisePos and restarts from 0. In range mode, currentPos is
                    // kept so the next attempt resumes.
                    if (!isRangeDownload && saveFile.exists()) {
                        saveFile.delete();
                        supervisePos = currentPos;
                        currentPos = 0;
                    }

                    // A pause or cancel present when an attempt fails ends the thread without
                    // retrying; the error flag is not checked here.
                    if (pauseRequested) {
                        Logger.error("InAppDownloadThread", "user pause download task");
                        status = 4;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadPaused(index);
                        }
                        return;
                    } else if (cancelRequested) {
                        Logger.error("InAppDownloadThread", "user cancel download task");
                        status = 6;
                        if (callback != null) {
                            ((InAppDownloadTask) callback).onDownloadCanceled(index);
                        }
                        return;
                    }
                } finally {
                    // Runs for every attempt, including ones that return, so the connection and
                    // both streams are always released.
                    if (conn != null) {
                        conn.disconnect();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }

                    if(outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            } catch (Exception e) {
                Logger.info("InAppDownloadThread", ErrorLogger.buildMessage("http client execute error:").append(e.getMessage()).toString());
            } catch (AssertionError e) {
                // AssertionError is not an Exception, so it needs its own catch to keep the retry
                // loop alive.
                Logger.warn("InAppDownloadThread", ErrorLogger.buildMessage("Catch AssertionError to avoid http close crash - ").append(e.toString()).toString());
            }

            // The count starts at 0 and rises after each failure, so the sixth failure takes this
            // branch with the count at 5.
            if (threadRetryTime >= 5) {
                Logger.error("InAppDownloadThread", "try times: " + threadRetryTime + " download apk failed.");
                status = 8;
                if (callback != null) {
                    ((InAppDownloadTask) callback).onDownloadError(index, ErrorLogger.joinMessage("try ", threadRetryTime, " times steal failed"));
                }
                return;
            }
            threadRetryTime++;
            try {
                // Interruption only cuts the wait short; the retry still happens.
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                // donothing
            }

            if (callback != null) {
                InAppDownloadTask threadTask = (InAppDownloadTask) callback;
                // Locks the same monitor as the task's synchronized callbacks, so this update of
                // states cannot interleave with theirs.
                synchronized (threadTask) {
                    try {
                        // Marks this thread as stopped while it retries. When every entry is 6 or
                        // 7, status returns to 3. Without range support, progress is reset because
                        // the next attempt starts from 0; with range support, the UI gets what 2
                        // instead.
                        threadTask.states[index] = 6;
                        boolean allStopped = true;
                        for (int state : threadTask.states) {
                            if (state != 7 && state != 6) {
                                allStopped = false;
                                break;
                            }
                        }
                        if (allStopped) {
                            Logger.debug("InAppDownloadTask", "connect error, try download again, index: " + index);
                            threadTask.downloadInfo.status = 3;
                            // 下载失败时，如果支持断点续载，则不需要重新开始下载
                            if (!threadTask.downloadInfo.isSupportRange || !threadTask.downloadInfo.isUseRange) {
                                threadTask.downloadInfo.resetProgress();
                            } else {
                                threadTask.notifyUpdate(threadTask.downloadInfo, 2);
                            }
                        }
                    } catch (Throwable e) {
                        Logger.error("InAppDownloadTask", "[onDownloadTryAgain] error, " + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Only sets the flag; runTask checks it between reads, while paused and after a failed
     * attempt.
     */
    public void setCancelFlag() {
        Logger.info("InAppDownloadThread", "[cancel], index: " + index);
        cancelRequested = true;
    }

    /**
     * Only sets the flag. Inside the read loop it leads to onDownloadCanceled; at the end of the
     * stream it leads to onDownloadError.
     */
    public void setErrorFlag() {
        Logger.info("InAppDownloadThread", "[cancelByError], index: " + index);
        errorRequested = true;
    }
}
