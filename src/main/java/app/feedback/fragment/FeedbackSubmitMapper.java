/*
 * Singleton mapping function that turns each Feedback value into the LiveData returned by
 * UserManager.fetchLiveData for a CommitFeedbackSuspend request.
 */
package app.feedback.fragment;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Feedback;

import app.http.repository.CommitFeedbackSuspend;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitMapper implements Function {
    public static final FeedbackSubmitMapper INSTANCE = new FeedbackSubmitMapper();

    @Override
    public final Object apply(Object obj) {
        Feedback feedback = (Feedback) obj;
        UserManager repository2 = UserManager.INSTANCE;
        // A null feedback throws here, before any request object is built.
        Intrinsics.checkNotNullExpressionValue(feedback, "it");
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        return UserManager.fetchLiveData(new CommitFeedbackSuspend(feedback));
    }
}
