package app.plan.ui;

import app.http.repository.UserManager;

/**
 * Ignores the Boolean trigger and reloads the user schedule each time the source emits.
 */
public final class ToggleStateMapper implements c.c.a.c.a {
    public static final ToggleStateMapper INSTANCE = new ToggleStateMapper();

    @Override
    public final Object a(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.INSTANCE.getUserSchedule();
    }
}
