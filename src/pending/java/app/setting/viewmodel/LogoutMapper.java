/*
 * Ignores its Boolean input and passes a new LogoutCoroutine to the repository's
 * fetchLiveData$default, returning that result on every trigger.
 */
package app.setting.viewmodel;

import app.http.repository.LogoutCoroutine;
import app.http.repository.Repository;

/**
 * 退出登陆
 */
public final class LogoutMapper implements c.c.a.c.a {
    public static final LogoutMapper INSTANCE = new LogoutMapper();

    @Override
    public final Object a(Object o) {
        Boolean it = (Boolean) o;
        return Repository.fetchLiveData$default(Repository.INSTANCE, null, new LogoutCoroutine(null), 1);
    }
}
