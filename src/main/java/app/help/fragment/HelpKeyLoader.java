/*
 * Maps a String key to LiveData from UserManager.fetchLiveData that holds a new
 * ConstitutionListLambda for that key.
 */
package app.help.fragment;

import androidx.arch.core.util.Function;

import app.http.repository.ConstitutionListLambda;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HelpKeyLoader implements Function {
    public static final HelpKeyLoader instance = new HelpKeyLoader();

    @Override
    public final Object apply(Object obj) {
        String it = (String) obj;
        UserManager userManager = UserManager.INSTANCE;
        // Both checks throw NullPointerException on a null key, so no request is built for it.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "key");
        return UserManager.fetchLiveData(new ConstitutionListLambda(it));
    }
}
