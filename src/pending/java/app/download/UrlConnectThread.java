/*
 * Probes download URLs on a background thread before a download starts. For each URL it sends a
 * GET, then reads the status code, content length and Accept-Ranges header. It then calls
 * onConnectSuccess with range support and total length, or onConnectFailed with a message, on the
 * listener cast to DownloadTask. cancel interrupts the thread recorded while run2 is running.
 */
package app.download;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.push.core.common.BaseThread;
import app.push.core.log.Logger;

/**
 * @Description:   下载 url 连接线程
 */
public class UrlConnectThread extends BaseThread {

    /**
     * Holds only the constructor URL at first. run2 checks each URL in order and adds up their
     * content lengths.
     */
    public List<String> urls;
    public final ConnectListener listener;
    public String url;
    /**
     * True only while run2 is running; the finally block clears it.
     */
    public volatile boolean isConnecting;
    private volatile Thread runThread;

    public UrlConnectThread(final String url, ConnectListener listener) {
        this.url = url;
        this.listener = listener;
        this.urls = new ArrayList<String>() {
            {
                this.add(url);
            }
        };
        this.threadName = "InAppConnectThread";
    }

    @Override
    public void run2() {
        this.runThread = Thread.currentThread();
        this.isConnecting = true;
        boolean connectSuccess = false;
        HttpURLConnection connection = null;
        boolean supportRange = false;
        int i = 0;
        int totalLength = 0;
        try {
            for (String url : this.urls) {
                this.url = url;
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);

                // A non-200 response stops the loop and reports failure with that code; for
                // example, 404 gives "server error: 404".
                i = connection.getResponseCode();
                // getContentLength returns -1 when the length is unknown, and that value is added
                // to the total as is.
                int fileSize = connection.getContentLength();
                if (i != HttpURLConnection.HTTP_OK) {
                    Logger.error("InAppConnectThread", "InAppConnectThread==>run()#####" + this.url + "*****" + "server error: " + i);
                    connectSuccess = false;
                    break;
                }
                String acceptRanges = connection.getHeaderField("Accept-Ranges");
                // Range support is reported if any checked URL advertises byte ranges.
                if ("bytes".equals(acceptRanges)) {
                    supportRange = true;
                }
                totalLength += fileSize;
                connectSuccess = true;
                Logger.info("InAppConnectThread", "downloadUrl: " + this.url + ", connect success, fileSize: " + totalLength + ", isSupportRange: " + supportRange);
            }
            // An empty urls list never sets connectSuccess, so it reports "server error: 0".
            if (this.listener != null) {
                if (!connectSuccess) {
                    String errorMsg = "server error: " + i;
                    ((DownloadTask) this.listener).onConnectFailed(errorMsg);
                } else {
                    ((DownloadTask) this.listener).onConnectSuccess(supportRange, totalLength);
                }
            }

        } catch (Throwable e) {
            Logger.error("InAppConnectThread", "connect url: " + this.url + ", exception: " + e.getMessage());
            this.isConnecting = false;
            if (this.listener != null) {
                String errorMsg = e.getMessage();
                ((DownloadTask) this.listener).onConnectFailed(errorMsg);
            }
        } finally {
            // runThread is cleared here so cancel has no thread to interrupt after the run ends.
            // The last opened connection is disconnected.
            this.runThread = null;
            this.isConnecting = false;
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Interrupts the thread running run2, if there is one. The 15-second connect and read timeouts
     * still limit how long a blocked call can take.
     */
    public void cancel() {
        Thread t = this.runThread;
        if (t != null) {
            t.interrupt();
        }
    }

    public interface ConnectListener {
    }
}
