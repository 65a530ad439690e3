/*
 * Maps each input it receives to the result of UserManager.getQuestionnaireHistoryReport(); the
 * cast throws ClassCastException if anything other than a Boolean or null arrives.
 */
package app.ui.guid.physique;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;

public final class PhysiqueFunction implements Function {
    public static final PhysiqueFunction INSTANCE = new PhysiqueFunction();

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        return UserManager.INSTANCE.getQuestionnaireHistoryReport();
    }
}
