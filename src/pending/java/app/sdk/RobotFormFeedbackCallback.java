/*
 * Reports a robot form feedback submission to a SendCallback. Any parsed response, whatever its
 * success flag, leads to onSuccess("success"), and an exception leads to onFailure with its
 * message. Both paths log first.
 */
package app.sdk;

import app.ads.util.PushAdUtils;
import app.callback.SendCallback;
import app.model.SdkResponse;
import k.f_2;

public class RobotFormFeedbackCallback extends SdkCallback {

    public final SendCallback listener;

    public RobotFormFeedbackCallback(SdkClient client, SendCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        PushAdUtils.logWarn("sdk机器人表单反馈 i:"+i+" e:"+e.getMessage());
        listener.onFailure(e.getMessage());
    }

    @Override
    public void c(Object response, int i) {
        PushAdUtils.logWarn("sdk机器人表单反馈 i:"+i+"  model:"+(SdkResponse)response);
        listener.onSuccess("success");
    }

}
