package app.login.verification;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.databinding.VerificationCodeBinding;
import app.http.repository.Repository2;
import app.util3.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessObserver implements v {
    public LoginSuccessObserver(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * This is the handler for result of login service
     */
    @Override
    public final void a(Object obj) {
        VerificationCodeFragment fragment = this.fragment;
        i.e_2 result = (i.e_2) obj;
        int defaultCode = VerificationCodeFragment.defaultCode;
        fragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(result, "it");
        if (!(result.a_4 instanceof i.e_2.a)) {
            d.c.a.m.c_2.c(fragment.getContext(), 1);
            User user2 = Repository2.userLiveData.d();
            if (user2 != null) {
                Context context = fragment.getContext();
                String uid = user2.getUid();
                d.c.a.m.c_2.a(context);
                d.c.a.y0.a.b().e(context, 1, uid, 2, 2);
                // Logs the uid so the push registration can be traced.
                LogUtil.d(Intrinsics.stringPlus("------------JPushInterface:", user2.getUid()));
            }
            // The trigger is posted only while attached, since its result starts activities
            // through getActivity().
            if (fragment.getActivity() != null) {
                fragment.getViewModel().healthyTargetTrigger.m(Boolean.TRUE);
            }
        } else {
            TextView textView = ((VerificationCodeBinding) fragment.binding).errorText;
            Throwable error = i.e_2.a(result.a_4);
            String message = error != null ? error.getMessage() : null;
            // A failure without a message clears the error label.
            if (message == null) {
                message = "";
            }
            textView.setText(message);
        }
    }
}
