package app.home.fragment.observer;

import app.http.repository.LogoutCoroutine;
import app.http.repository.UserManager;

/**
 * Maps any trigger value to a fresh LogoutCoroutine request; the Boolean itself is ignored.
 */
public final class RequestDeviceStateFunction implements c.c.a.c.a {
    public static final RequestDeviceStateFunction INSTANCE = new RequestDeviceStateFunction();

    @Override
    public final Object a(Object o) {
        Boolean bool = (Boolean) o;
        return UserManager.fetchLiveData$default(UserManager.INSTANCE, null, new LogoutCoroutine(null), 1);
    }
}
