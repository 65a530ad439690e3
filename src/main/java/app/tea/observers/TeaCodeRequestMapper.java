/*
 * Stateless mapping function that turns a tea string into the LiveData UserManager.fetchLiveData
 * returns for an UploadCommonTeaCoroutine built from it.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.UploadCommonTeaCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class TeaCodeRequestMapper implements Function {
    public static final TeaCodeRequestMapper INSTANCE = new TeaCodeRequestMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "teas");
        // A null input throws in the checks above before any request is built.
        return UserManager.fetchLiveData(new UploadCommonTeaCoroutine(str));
    }
}
