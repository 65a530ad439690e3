/*
 * Maps each emitted device id to a new device-messages request made through UserManager.request. A
 * null id fails the Kotlin non-null checks and throws before the request is built.
 */
package app.devicemessage;

import androidx.arch.core.util.Function;

import app.http.repository.DeviceMessagesCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFunction implements Function {
    public static final DeviceInfoFunction INSTANCE = new DeviceInfoFunction();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager repository = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "deviceId");
        return UserManager.request(repository, null, new DeviceMessagesCoroutine(str, null), 1);
    }
}
