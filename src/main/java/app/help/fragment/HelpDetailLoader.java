/*
 * Maps an Integer to LiveData from UserManager.fetchLiveData that holds a new QaListCoroutine
 * built from that integer, so each input value gets its own request.
 */
package app.help.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.QaListCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HelpDetailLoader implements Function {
    public static final HelpDetailLoader instance = new HelpDetailLoader();

    @Override
    public final Object apply(Object obj) {
        Integer it = (Integer) obj;
        UserManager userManager = UserManager.INSTANCE;
        // A null input throws NullPointerException here, before any request is built.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        return UserManager.fetchLiveData(new QaListCoroutine(it.intValue()));
    }
}
