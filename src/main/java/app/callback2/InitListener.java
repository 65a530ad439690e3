/*
 * Callback contract that reports either success or a failure that carries a numeric code and a
 * message.
 */
package app.callback2;

/**
 * 成功与失败结果的回调接口
 */
public interface InitListener {
    void onSuccess();

    void onFailure(int code, String errorMessage);
}
