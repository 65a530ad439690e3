package app.plan.ui;

import androidx.arch.core.util.Function;
import app.http.repository.UserManager;

/**
 * Untyped variant of ToggleStateMapper. It casts the input to Boolean, discards it, and returns
 * UserManager's user schedule on each call.
 */
public final class ToggleStateMapperAlt implements Function {
    public static final ToggleStateMapperAlt INSTANCE = new ToggleStateMapperAlt();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.INSTANCE.getUserSchedule();
    }
}
