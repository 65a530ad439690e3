package app.ringtone.observer;

import app.http.repository.GetBellsSuspend;
import app.http.repository.Repository;

/**
 * Ignores its Boolean input and always requests the bell list.
 */
public final class RingtoneLoadMapper implements c.c.a.c.a {
    public static final RingtoneLoadMapper INSTANCE = new RingtoneLoadMapper();

    @Override
    public final Object a(Object o) {
        Boolean it = (Boolean) o;
        return Repository.fetchLiveData$default(Repository.INSTANCE, null, new GetBellsSuspend(null), 1);
    }
}
