/*
 * Response holder with a status code, a message and either a map or a list of results. Success
 * means status code 8, and toString prints the map when it is set, otherwise the list, otherwise
 * only the code and message.
 */
package app.model;

import java.util.List;
import java.util.Map;

/**
 * 响应数据封装：状态码、消息及结果
 */
public class SdkResponse<T> {


    public int statusCode;
    public String message;
    public Map result;
    public List resultList;

    public boolean isSuccess() {
        // 0x08 对应十进制 8
        return statusCode == 0x08;
    }

    @Override
    public String toString() {
        if (result != null) {
            return "【" + "code:" + statusCode + "  msg:" + message + "  result:" + result + '】';
        } else if (resultList != null) {
            return "【" + "code:" + statusCode + "  msg:" + message + "  resultList:" + resultList + '】';
        } else {
            return "【" + "code:" + statusCode + "  msg:" + message;
        }
    }
}
