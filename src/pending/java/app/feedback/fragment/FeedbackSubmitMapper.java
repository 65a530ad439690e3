package app.feedback.fragment;

import androidx.arch.core.util.Function;

import com.belveza.box.bean.Feedback;

import app.http.repository.CommitFeedbackSuspend;
import app.http.repository.Repository2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each posted Feedback to a LiveData of the commit request, so every new value starts a fresh
 * submission.
 */
public final class FeedbackSubmitMapper implements Function {
    public static final FeedbackSubmitMapper INSTANCE = new FeedbackSubmitMapper();

    @Override
    public final Object apply(Object obj) {
        Feedback feedback = (Feedback) obj;
        Repository2 repository2 = Repository2.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(feedback, "it");
        Intrinsics.checkNotNullParameter(feedback, "feedback");
        // The trailing 1 is the default-argument mask, leaving the first parameter at its default.
        return Repository2.fetchLiveData$default(repository2, null, new CommitFeedbackSuspend(feedback, null), 1);
    }
}
