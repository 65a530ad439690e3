package app.http.repository;

import app.ble.MqttLiveData;

import com.belveza.box.bean.MQTTMessage;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor that watches every response body for code 2051 and, on a match, clears the
 * master device and posts an unbind message.
 */
public final class DeviceBoundInterceptor implements Interceptor {
    public static final DeviceBoundInterceptor INSTANCE = new DeviceBoundInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        ClientProvider clientProvider = ClientProvider.INSTANCE;
        Charset charset = Charset.forName("UTF-8");
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        BufferedSource source = body == null ? null : body.source();
        if (source != null) {
            // Asks the source to buffer the whole body so the check below sees all of it.
            source.request(Long.MAX_VALUE);
        }
        Buffer buffer = source == null ? null : source.getBuffer();
        // Reads a copy of the buffered body so the response stays readable downstream.
        String bodyText = buffer == null ? null : buffer.clone().readString(charset);
        // A plain substring match, so the text must contain exactly "code":2051 with no space
        // after the colon.
        if (bodyText != null && bodyText.contains("\"code\":2051")) {
            // Runs on OkHttp's thread, so both values are posted; clearing the master device comes
            // before the unbind message is posted.
            UserManager.masterDeviceLiveData.postValue(null);
            MqttLiveData.INSTANCE.getUnbindMessage().postValue(new MQTTMessage.UnbindMessage("", "关联的设备已被别人绑定"));
        }
        return response;
    }
}
