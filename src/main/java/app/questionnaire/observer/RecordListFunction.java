/*
 * Ignores its input and returns UserManager.request on the shared UserManager with a new
 * RecommendTeaCoroutine built from 2 and null, so each trigger builds a new request object.
 */
package app.questionnaire.observer;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.RecommendTeaCoroutine;

public final class RecordListFunction implements Function {
    public static final RecordListFunction INSTANCE = new RecordListFunction();

    @Override
    public final Object apply(final Object obj) {
        return UserManager.request(UserManager.INSTANCE, null, new RecommendTeaCoroutine(2, null), 1);
    }
}
