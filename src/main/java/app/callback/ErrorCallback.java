package app.callback;

/** 错误消息回调接口 */
public interface ErrorCallback extends MessageCallback {
}
