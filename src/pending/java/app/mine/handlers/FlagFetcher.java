/*
 * Ignores the Boolean trigger and returns whatever UserManager's getQuestionnaireHistoryReport
 * gives at call time, so any trigger value maps to that LiveData.
 */
package app.mine.handlers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

/**
 * Maps a trigger to the questionnaire history report LiveData.
 */
public final class FlagFetcher implements Function {
    public static final FlagFetcher INSTANCE = new FlagFetcher();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean trigger = (Boolean) obj;
        UserManager userManager = UserManager.INSTANCE;
        return userManager.getQuestionnaireHistoryReport();
    }
}
