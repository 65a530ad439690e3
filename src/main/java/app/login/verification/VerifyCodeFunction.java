/*
 * Turns each entered code into a login request, paired with the phone number stored in the view
 * model, and returns the LiveData from UserManager.fetchLiveData. The phone number must be set
 * before any code is emitted. If it is null, the non-null check throws and no request is made.
 */
package app.login.verification;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.http.repository.LoginFunction;
import app.http.repository.UserManager;
import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;

/*
 * Logs in with the entered code and the current phone number
 */
public final class VerifyCodeFunction implements Function<String, LiveData<Result<Boolean>>> {
    public VerifyCodeFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final VerificationViewModel viewModel;

    @Override
    public final LiveData<Result<Boolean>> apply(String str) {
        VerificationViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // The number is read on each call, so a number changed after this function was built is
        // still used.
        Object value = viewModel.getPhoneNum().getValue();
        Intrinsics.checkNotNull(value);
        Intrinsics.checkNotNullExpressionValue(value, "phoneNum.value!!");
        String phoneNum = (String) value;
        Intrinsics.checkNotNullParameter(str, "code");
        Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
        return UserManager.fetchLiveData(new LoginFunction(phoneNum, str));
    }
}
