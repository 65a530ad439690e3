/*
 * Maps each emitted phone number to a LiveData from UserManager.fetchLiveData for a
 * verification-code request. Each emission builds a new request. A null number fails the Kotlin
 * non-null checks and throws before the request is built.
 */
package app.login.verification;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.UserManager;
import app.http.repository.VerifyCodeCoroutine;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

public final class SendCodeFunction implements Function<String, LiveData<Result<Boolean>>> {
    public static final SendCodeFunction INSTANCE = new SendCodeFunction();

    @Override
    public final LiveData<Result<Boolean>> apply(String str) {
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "phoneNum");
        return UserManager.fetchLiveData(new VerifyCodeCoroutine(str));
    }
}
