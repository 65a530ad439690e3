package app.callback;

/** 转人工服务回调接口 */
public interface ReplyCallback {
    /** 成功回调 */
    void onSuccess(String messageId);
    /** 失败回调 */
    void onFailure(String errorMessage);
}
