package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.Repository2;

/**
 * Ignores its input and returns the repository's getHistory() result.
 */
public final class ReadFlagFunction implements Function {
    public static final ReadFlagFunction INSTANCE = new ReadFlagFunction();

    @Override
    public final Object apply(final Object obj) {
        return Repository2.INSTANCE.getHistory();
    }
}
