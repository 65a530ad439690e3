package app.devicemessage;

import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes exactly one calendar by wrapping the single id in a one-element array.
 */
public final class DevicesRemoveFunction implements c.c.a.c.a {
    public static final DevicesRemoveFunction INSTANCE = new DevicesRemoveFunction();

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        UserManager repository = UserManager.INSTANCE;
        String[] ids = new String[1];
        Intrinsics.checkNotNullExpressionValue(str, "it");
        ids[0] = str;
        return repository.deleteCalendars(ids);
    }
}
