/*
 * Shows the outcome of a user feedback submission as a long toast. A successful response shows a
 * thank-you, a failed one shows its error code in brackets, and an exception shows a generic
 * failure. Each path first logs a warning that includes the int argument.
 */
package app.sdk;

import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.model.SdkResponse;
import k.f_2;

public class FeedbackCallback extends SdkCallback {

    public final SdkClient client;

    public FeedbackCallback(SdkClient client) {
        super();
        this.client = client;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        PushAdUtils.logWarn("sdk用户反馈 i:"+i+" e:"+e.getMessage());
        Toast.makeText(client.context, "sdk用户反馈失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk用户反馈 i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            Toast.makeText(client.context, "提交成功，感谢您的反馈！", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(client.context, "sdk用户反馈失败【"+model.errorCode+"】", Toast.LENGTH_LONG).show();
        }
    }

}
