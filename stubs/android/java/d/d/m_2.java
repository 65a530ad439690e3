// Stand-in for the customer-service chat SDK's init reply handler (obfuscated d.d.m_2, ~ app.sdk.InitCallback), whose
// SDK no registry here serves. A reply with the success status (app.model.SdkResponse) and a non-empty "form" in its
// result: the form is kept on the client and listener.onSuccess() is called. Any other reply, or a failed post (as
// always here: the chat service can't be reached), calls listener.onFailure(code, msg).
package d.d;

import app.callback2.InitListener;
import app.model.SdkResponse;
import app.util3.GsonProvider;
import d.d.v.c_2;
import e.n.a.a.g.f_2;
import java.util.Map;

public final class m_2 implements f_2.Callback {

    private final c_2.Client client;
    private final InitListener listener;

    public m_2(c_2.Client client, InitListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void b(Exception e) {
        listener.onFailure(-1, e.getMessage() != null ? e.getMessage() : e.toString());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void c(String body) {
        SdkResponse<?> reply;
        try {
            reply = GsonProvider.getGson().fromJson(body, SdkResponse.class);
        } catch (RuntimeException e) {
            reply = null;
        }
        Object form = reply == null || reply.result == null ? null : reply.result.get("form");
        if (reply == null || !reply.isSuccess() || !(form instanceof Map) || ((Map<?, ?>) form).isEmpty()) {
            listener.onFailure(reply == null ? -1 : reply.statusCode, "sdk初始化失败！");
            return;
        }
        client.e_4.c = (Map<String, Object>) form;
        listener.onSuccess();
    }
}
