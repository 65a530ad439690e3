package app.callback;

/** 错误信息回调接口 */
public interface MessageCallback {
    /** 
     * 把系统运行时发生的错误信息返回给使用者
     * @param errorInfo String 错误信息
     */
    void onError(String errorInfo);
}
