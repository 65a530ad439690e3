/*
 * Passes the outcome of a request to move a robot form conversation to a human agent on to a
 * ReplyCallback. Success gives "success", and an exception gives its message.
 */
package app.sdk;

import app.ads.util.PushAdUtils;
import app.callback.ReplyCallback;
import app.model.SdkResponse;
import k.f_2;

public class HumanTransferCallback extends SdkCallback {

    public final ReplyCallback listener;

    public HumanTransferCallback(SdkClient client, ReplyCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        listener.onFailure(e.getMessage());
        PushAdUtils.logWarn("sdk机器人表单转人工 i:"+i+" e:"+e.getMessage());
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk机器人表单转人工 i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            listener.onSuccess("success");
        } else {
            // No separator is added, so the message "busy" with code 3 becomes "busyerrorCode:3".
            listener.onFailure(model.message+"errorCode:"+model.errorCode);
        }
    }

}
