/*
 * Reports a file upload result to a MapCallback. A successful response passes its data map to
 * onResult. A failed response shows a long toast with the error code, and an exception is only
 * logged. Both failure paths then call onFailure with the same fixed message, matching the inline
 * callback in SdkClient.uploadFile.
 */
package app.sdk;

import android.widget.Toast;

import app.ads.util.PushAdUtils;
import app.callback.MapCallback;
import app.model.SdkResponse;
import java.util.Map;

import k.f_2;

public class UploadCallback extends SdkCallback {

    public final SdkClient client;
    public final MapCallback listener;

    public UploadCallback(SdkClient client, MapCallback listener) {
        super();
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void b(f_2 call, Exception e, int i) {
        PushAdUtils.logWarn("sdk发送文件失败 i:"+i+" e:"+e.getMessage());
        listener.onFailure("发送文件失败");
    }

    @Override
    public void c(Object response, int i) {
        SdkResponse model = (SdkResponse)response;
        PushAdUtils.logWarn("sdk发送文件结果 i:"+i+"  model:"+model);
        if(model.isSuccess()) {
            Map data = model.data;
            listener.onResult(data);
        } else {
            Toast.makeText(client.context, "sdk文件上传失败【"+model.errorCode+"】", Toast.LENGTH_LONG).show();
            listener.onFailure("发送文件失败");
        }
    }

}
