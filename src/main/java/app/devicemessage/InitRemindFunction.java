/*
 * Starts a fresh device-messages fetch through UserManager.request each time a Boolean trigger
 * arrives. The trigger's value, true or false, is ignored, and no input reaches the request.
 */
package app.devicemessage;

import androidx.arch.core.util.Function;

import app.http.repository.GetDeviceMessagesCoroutine;
import app.http.repository.UserManager;

public final class InitRemindFunction implements Function {
    public static final InitRemindFunction INSTANCE = new InitRemindFunction();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.request(UserManager.INSTANCE, null, new GetDeviceMessagesCoroutine(null), 1);
    }
}
