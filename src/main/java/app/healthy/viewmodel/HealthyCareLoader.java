/*
 * Maps a parent string to the LiveData of a healthy-care request made through UserManager. It
 * holds no state, so the single INSTANCE can be shared.
 */
package app.healthy.viewmodel;

import androidx.arch.core.util.Function;

import app.http.repository.HealthyCareCoroutine;
import app.http.repository.UserManager;

import kotlin.jvm.internal.Intrinsics;

public final class HealthyCareLoader implements Function {
    public static final HealthyCareLoader INSTANCE = new HealthyCareLoader();

    @Override
    public final Object apply(Object obj) {
        // The input must be a non-null String; any other type fails the cast and null fails the
        // checks below.
        String str = (String) obj;
        UserManager repository2 = UserManager.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "parent");
        return UserManager.fetchLiveData$default(repository2, null, new HealthyCareCoroutine(str, null), 1);
    }
}
