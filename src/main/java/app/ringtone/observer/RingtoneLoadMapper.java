/*
 * Ignores its Boolean trigger and hands a new GetBellsSuspend request to
 * UserManager.fetchLiveData, so every trigger starts a new bell load.
 */
package app.ringtone.observer;

import androidx.arch.core.util.Function;

import app.http.repository.GetBellsSuspend;
import app.http.repository.UserManager;

public final class RingtoneLoadMapper implements Function {
    public static final RingtoneLoadMapper INSTANCE = new RingtoneLoadMapper();
    /**
     * A second name for the same object; both fields hold one instance.
     */
    public static final RingtoneLoadMapper instance = INSTANCE;

    @Override
    public final Object apply(Object o) {
        Boolean it = (Boolean) o;
        return UserManager.fetchLiveData(new GetBellsSuspend());
    }
}
