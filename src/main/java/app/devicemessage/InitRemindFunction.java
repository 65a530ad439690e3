package app.devicemessage;

import app.http.repository.GetDeviceMessagesCoroutine;
import app.http.repository.UserManager;

/**
 * Ignores the trigger value and always fetches the device messages.
 */
public final class InitRemindFunction implements c.c.a.c.a {
    public static final InitRemindFunction INSTANCE = new InitRemindFunction();

    @Override
    public final Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.fetchLiveData(UserManager.INSTANCE, null, new GetDeviceMessagesCoroutine(null), 1);
    }
}
