/*
 * Records a successful service evaluation as a local chat message. On success it builds a type 3
 * ChatRecord for the current local id and device, using the server's "addTime". It saves the
 * record through the handler's session store and broadcasts it as a one-item list on
 * "ksaction.receiveMessages". A failed response or an exception only shows a toast. The listener
 * must be an EvaluateResultHandler.
 */
package app.sdk;

import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.callback.StringCallback;
import app.model.ChatRecord;
import app.model.SdkResponse;
import app.session.EvaluateResultHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import k.f_2;

public class ServiceEvaluateCallback extends SdkCallback {

    public final SdkClient client;
    public final StringCallback listener;
    public final String sendTag;

    public ServiceEvaluateCallback(SdkClient client, StringCallback listener, String sendTag) {
        super();
        this.client = client;
        this.listener = listener;
        this.sendTag = sendTag;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        PushAdUtils.logWarn("sdk发送服务评价 i:"+i+" e:"+e.getMessage());
        Toast.makeText(client.context, "sdk发送服务评价失败", Toast.LENGTH_LONG).show();
        Objects.requireNonNull((EvaluateResultHandler)listener);
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk发送服务评价 i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            Map map = model.data;
            ChatRecord record = new ChatRecord();
            record.localId = client.config.getLocalId();
            record.deviceId = client.config.getDeviceId(client.context);
            record.addTime = PushAdUtils.toSafeString(map.get("addTime"));
            record.type = 3;
            record.content = "\u2523sdk_content_valuate_success\u00a7"+sendTag+"\u252b";
            EvaluateResultHandler handler = (EvaluateResultHandler)listener;
            // The record is saved before the broadcast call, so it is already stored when the list
            // is sent.
            handler.session.recordStore.saveRecord(record);
            ArrayList list = new ArrayList<>();
            list.add(record);
            PushAdUtils.sendBroadcast(handler.session.context, "ksaction.receiveMessages", list);
        } else {
            Toast.makeText(client.context, "sdk发送服务评价失败【"+model.errorCode+"】", Toast.LENGTH_LONG).show();
        }
    }

}
