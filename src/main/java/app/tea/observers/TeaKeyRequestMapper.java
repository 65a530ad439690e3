/*
 * Stateless mapping function that turns a search key into the LiveData UserManager.fetchLiveData
 * returns for a TeaSearchFunction over that key.
 */
package app.tea.observers;

import androidx.arch.core.util.Function;

import app.http.repository.TeaSearchFunction;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class TeaKeyRequestMapper implements Function {
    public static final TeaKeyRequestMapper INSTANCE = new TeaKeyRequestMapper();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "key");
        // A null key throws in the checks above before any request is built.
        return UserManager.fetchLiveData(new TeaSearchFunction(str));
    }
}
