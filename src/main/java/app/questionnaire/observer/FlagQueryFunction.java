/*
 * Ignores its input and returns whatever UserManager.INSTANCE.getNewestReport() yields, whatever
 * the trigger value is.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class FlagQueryFunction implements Function {
    public static final FlagQueryFunction INSTANCE = new FlagQueryFunction();

    @Override
    public final Object apply(final Object obj) {
        return UserManager.INSTANCE.getNewestReport();
    }
}
