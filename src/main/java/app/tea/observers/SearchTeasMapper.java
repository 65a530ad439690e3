package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UserManager;
import app.http.repository.UploadCommonTeaCoroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each teas string into an upload of the common teas, wrapped as live data.
 */
public final class SearchTeasMapper implements Function {
    /** Shared instance. */
    public static final SearchTeasMapper instance = new SearchTeasMapper();

    /** @param obj String of teas.
     * @return the live data built by {@link app.http.repository.UserManager#fetchLiveData2$default}. */
    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Fails before the upload is built if the string is null.
        Intrinsics.checkNotNullParameter(it, "teas");
        // The request runs on the repository's default (IO) context.
        return UserManager.fetchLiveData(new UploadCommonTeaCoroutine(it));
    }
}
