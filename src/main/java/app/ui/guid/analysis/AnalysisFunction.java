/*
 * Maps each input it receives to the result of UserManager.fetchPage(1, 20); the cast throws
 * ClassCastException if anything other than a Boolean or null arrives.
 */
package app.ui.guid.analysis;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class AnalysisFunction implements Function {
    public static final AnalysisFunction INSTANCE = new AnalysisFunction();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.INSTANCE.fetchPage(1, 20);
    }
}
