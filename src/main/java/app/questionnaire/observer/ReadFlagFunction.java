/*
 * Ignores its input and returns whatever UserManager.INSTANCE.getHistory() yields, whatever the
 * trigger value is.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class ReadFlagFunction implements Function {
    public static final ReadFlagFunction INSTANCE = new ReadFlagFunction();

    @Override
    public final Object apply(final Object obj) {
        return UserManager.INSTANCE.getHistory();
    }
}
