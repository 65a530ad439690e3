package app.login.verification;

import app.http.repository.Repository2;
import app.http.repository.VerifyCodeCoroutine;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a phone number to a request that sends a verification code to it.
 */
public final class SendCodeFunction implements c.c.a.c.a {
    public static final SendCodeFunction INSTANCE = new SendCodeFunction();

    @Override
    public final Object a(Object obj) {
        String str = (String) obj;
        Repository2 repository = Repository2.INSTANCE;
        // A null number throws before any request is made.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        Intrinsics.checkNotNullParameter(str, "phoneNum");
        return Repository2.fetchLiveData(repository, null, new VerifyCodeCoroutine(str, null), 1);
    }
}
