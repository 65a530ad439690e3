package app.home.fragment.observer;

import app.http.repository.UserManager;
import app.http.repository.UserTargetCoroutine;

/**
 * Maps any trigger value to a UserTargetCoroutine request; the input value is not used.
 */
public final class FetchDeviceFunction implements c.c.a.c.a {
    public static final FetchDeviceFunction INSTANCE = new FetchDeviceFunction();

    @Override
    public final Object a(Object o) {
        Boolean bool = (Boolean) o;
        return UserManager.fetchLiveData$default(UserManager.INSTANCE, null, new UserTargetCoroutine(null), 1);
    }
}
