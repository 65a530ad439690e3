/*
 * Callback that receives a result map and inherits onError; ChatManager.sendMessage reports
 * through it.
 */
package app.callback;

import java.util.Map;

/** 消息发送回调接口 */
public interface MapCallback extends MessageCallback {
    void onResult(Map resultMap);
}
