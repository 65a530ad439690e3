/*
 * Runs on a worker and posts the given content to /app/sendPredicte.do using the manager's client
 * config. It uses the same compInfo and recId guard, and the same credential parameters, as
 * ChatManager.sendMessage.
 */
package app.session;

import app.sdk.SdkClient;

import app.ads.util.PushAdUtils;

import common.util.text.outline.StringHelper;

import e.n.a.a.g.e_2;
import e.n.a.a.g.f_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PredictSender implements Runnable {
    public final ChatManager manager;
    public final String content;

    public PredictSender(ChatManager manager, String content) {
        this.manager = manager;
        this.content = content;
    }

    @Override
    public void run() {
        SdkClient client = this.manager.client;
        String content = this.content;
        StringBuilder urlBuilder = new StringBuilder();
        String url = StringHelper.buildUrl (client.config.info,"bsPath",urlBuilder,"/app/sendPredicte.do");
        Map compInfo = client.config.compInfo;
        String recId = PushAdUtils.toSafeString(client.config.getRecId());

        //参数为空不发送
        if (compInfo != null && !PushAdUtils.isEmpty(recId)) {
            ArrayList files = new ArrayList();
            LinkedHashMap params = StringHelper.newParams("recId",recId);
            params.put("appSecret", StringHelper.putAndGet(params, "appKey",
                    StringHelper.putAndGet(params, "appId",
                    StringHelper.copyValue(compInfo, "compId", params, "compId", "appId"), compInfo, "appKey"), compInfo,
                    "appSecret"));
            // Unlike sendMessage, this path has no sensitive-word check and adds no solveStatus
            // parameter.
            params.put("content", PushAdUtils.toSafeString(content));
            e_2 requestParams = new e_2(url, null, params, null, files,0);
            f_2 requestSender = new f_2(requestParams);
            // run takes no callback and returns nothing, so its caller cannot learn the outcome of
            // the request.
            requestSender.a (null);
        }
    }
}
