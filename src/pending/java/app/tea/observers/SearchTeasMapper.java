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
        // The final argument 1 is a default-argument mask, so the first parameter after the
        // repository takes its default while null is passed in its place.
        return UserManager.fetchLiveData2$default(repository2, null, new UploadCommonTeaCoroutine(it, null), 1);
    }
}
