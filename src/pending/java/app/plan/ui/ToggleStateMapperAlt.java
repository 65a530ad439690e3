package app.plan.ui;

import app.http.repository.UserManager;

/**
 * Same as the other toggle mapper: any emitted Boolean triggers a fresh user schedule fetch.
 */
public final class ToggleStateMapperAlt implements c.c.a.c.a {
    public static final ToggleStateMapperAlt INSTANCE = new ToggleStateMapperAlt();

    @Override
    public final Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.INSTANCE.getUserSchedule();
    }
}
