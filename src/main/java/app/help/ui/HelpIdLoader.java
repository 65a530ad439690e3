/*
 * Maps an Integer to LiveData from UserManager.fetchLiveData that holds a new GetManualListRequest
 * for that integer.
 */
package app.help.ui;

import androidx.arch.core.util.Function;

import app.http.repository.GetManualListRequest;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HelpIdLoader implements Function {
    public static final HelpIdLoader instance = new HelpIdLoader();

    @Override
    public final Object apply(Object obj) {
        Integer it = (Integer) obj;
        UserManager userManager = UserManager.INSTANCE;
        // A null input throws NullPointerException here, so no request is made.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return UserManager.fetchLiveData(new GetManualListRequest(it.intValue()));
    }
}
