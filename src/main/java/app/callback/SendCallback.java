package app.callback;

/** 答案反馈回调接口 */
public interface SendCallback {
    /** 成功回调 */
    void onSuccess(String message);
    /** 失败回调 */
    void onFailure(String errorMessage);
}
