/*
 * Applies the SDK initialization reply to the client's config and tells an InitListener the
 * result. Success needs both a successful response and a non-empty "form" map in its data. The
 * config map, form, shield words and online file count are stored before onSuccess, so the
 * listener sees a filled config. Every other case calls onError, passing the response's error
 * code, or the int argument when an exception arrives.
 */
package app.sdk;

import app.ads.util.PushAdUtils;
import app.callback2.InitListener;
import app.model.SdkResponse;
import java.util.Map;
import java.util.Objects;

import k.f_2;

public class InitCallback extends SdkCallback {

    public final SdkClient client;
    public final InitListener listener;

    public InitCallback(SdkClient client, InitListener listener) {
        super();
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        PushAdUtils.logWarn("sdk初始化失败 i:"+i+" e:"+e.getMessage());
        listener.onError(i, "sdk初始化失败！");
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk初始化结果 i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            Map map = model.data;
            Map<String,String> config = (Map)map.get("config");
            Map<String,String> form = (Map)map.get("form");
            String shieldWords = PushAdUtils.toSafeString(map.get("shieldVisitorSWWords"));
            // Stays 1 whenever toInteger yields null for "onlineFileNum".
            int onlineFileNum = 1;
            if(PushAdUtils.toInteger(map.get("onlineFileNum")) != null) {
                onlineFileNum = PushAdUtils.toInteger(map.get("onlineFileNum"));
            }
            if(form!=null && !form.isEmpty()) {
                PushAdUtils.logWarn("sdk初始化结果 config:" + config);
                PushAdUtils.logWarn("sdk初始化结果 appInfo:" + form);
                client.config.setConfig(config);
                client.config.form = form;
                client.config.shieldWords = shieldWords;
                client.config.onlineFileNum= onlineFileNum;
                listener.onSuccess();
            } else {
                listener.onError(model.errorCode, "sdk初始化失败！");
                Objects.requireNonNull(client.config);
                // With form cleared, SdkClient.uploadFile returns early without sending anything.
                client.config.form = null;
            }
        } else {
            listener.onError(model.errorCode, "sdk初始化失败！");
        }
    }

}
