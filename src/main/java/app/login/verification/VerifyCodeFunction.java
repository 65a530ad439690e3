package app.login.verification;

import app.http.repository.LoginFunction;
import app.http.repository.Repository2;

import kotlin.jvm.internal.Intrinsics;

/*
 * Logs in with the entered code and the current phone number
 */
public final class VerifyCodeFunction implements c.c.a.c.a {
    /**
     * Maps an entered code to a login request.
     */
    public VerifyCodeFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final VerificationViewModel viewModel;

    @Override
    public final Object a(Object obj) {
        VerificationViewModel viewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Repository2 repository = Repository2.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // The phone number must already be set; a null value throws here instead of sending a
        // request without one.
        Object value = viewModel.phoneNum.d();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "phoneNum.value!!");
        String phoneNum = (String) value;
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        return Repository2.fetchLiveData(repository, null, new LoginFunction(phoneNum, str, null), 1);
    }
}
