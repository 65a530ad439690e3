package app.plan.ui;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

/**
 * Maps an integer key to a repository query with fixed extra arguments.
 */
public final class IntegerQuery implements Function {
    public static final IntegerQuery INSTANCE = new IntegerQuery();

    @Override
    public final Object apply(Object obj) {
        Integer integer = (Integer) obj;
        return UserManager.query(UserManager.INSTANCE, 1, integer, 0, 4);
    }
}
