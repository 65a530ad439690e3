/*
 * Wraps each emitted id in a one-element array and passes it to UserManager.deleteCalendars,
 * returning that call's result. A null id fails the Kotlin check before the request is built.
 */
package app.devicemessage;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class DevicesRemoveFunction implements Function {
    public static final DevicesRemoveFunction INSTANCE = new DevicesRemoveFunction();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager repository = UserManager.INSTANCE;
        String[] ids = new String[1];
        Intrinsics.checkNotNullExpressionValue(str, "it");
        ids[0] = str;
        return repository.deleteCalendars(ids);
    }
}
