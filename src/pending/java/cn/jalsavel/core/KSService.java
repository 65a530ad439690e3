/*
 * Runs a polling loop for chat messages that repeats every 500 ms for as long as the service
 * lives. onCreate gets the shared ChatManager, makes a Handler and posts pollTask. Each run either
 * sends an HTTP request carrying the app credentials and last record id, or starts a PollRunnable
 * on a new thread. Both paths receive a RetryCallback that posts the next run unless stopped is
 * set. onDestroy asks ChatManager to start the service again before marking it stopped.
 */
package cn.jalsavel.core;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.common.base.util.CommonUtils;
import app.callback.MessageCallback;
import app.sdk.PollRunnable;
import app.sdk.SdkClient;
import app.sdk.SdkConfig;
import app.session.ChatManager;

import e.n.a.a.g.e_2;
import e.n.a.a.g.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class KSService extends Service {
	public ChatManager sdk;
	public Handler handler;
    /**
     * Set by onDestroy and onUnbind and never reset here; once true, onRetry stops posting
     * pollTask.
     */
    public boolean stopped = false;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		CommonUtils.logElnolix("===KSService onCreate");
		sdk = ChatManager.getInstance(KSService.this);
		// Built in onCreate, which runs on the main thread, so every pollTask run happens on the
		// main looper.
		handler = new Handler();
		handler.postDelayed(pollTask,500);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		CommonUtils.logElnolix("KSService was Destroyed");
		if (sdk != null) {
			sdk.startService();
		}
		stopped = true;
		super.onDestroy();
	}

    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		CommonUtils.logElnolix("===KSService onStartCommand handler:"+handler+"  thread:"+pollTask+"  flags:"+flags);
		return super.onStartCommand(intent, 1, startId);
	}

	@Override
	public boolean onUnbind(Intent intent) {
        stopped = true;
		CommonUtils.logElnolix("KSService was Unbind");
		return super.onUnbind(intent);
	}

    public Runnable pollTask  = new Runnable() {
        @Override
        public void run() {
            // sdk is assigned in onCreate before the first post, so it is set whenever this runs.
            ChatManager sdk = KSService.this.sdk;
            // Shown code reschedules pollTask only through onRetry, so a run whose callback never
            // fires ends the loop.
            RetryCallback callback = new RetryCallback() {
                @Override
                public void onRetry() {
                    if(!stopped){
                        handler.postDelayed(pollTask, 500);
                    }
                }
            };
            SdkClient client = sdk.client;
            String url = client.config.serverConfig.get("bsPath") + "/app/requestMessage.do";
            SdkConfig config = client.config;
            Map appInfo = config.appInfo;
            String recId = CommonUtils.toStr(config.getLastRecId());
            // Request new messages over HTTP when credentials and a record id are known, else poll on a worker thread
            if (appInfo != null && !CommonUtils.isEmpty(recId)) {
                ArrayList<e.n.a.a.d.a> files = new ArrayList<>();
                LinkedHashMap params = new LinkedHashMap();
                params.put("recId", recId);
                params.put("compId", appInfo.get("compId"));
                params.put("appId", appInfo.get("appId"));
                params.put("appKey", appInfo.get("appKey"));
                params.put("appSecret", appInfo.get("appSecret"));
                e_2 request = new e_2(url, null, params, null, files, 0);
                new f_2(request).a(new MessageCallback(client, callback));
            } else {
                new Thread(new PollRunnable(client, callback)).start();
            }
        }
    };

    public interface RetryCallback{
        void onRetry();
    }
}
