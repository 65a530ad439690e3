/*
 * Handles the login result on the verification screen, dismissing the pending dialog first in both
 * cases. On success it calls into d.c.a.m.c_2 with the context, and makes further calls and a log
 * entry with the signed-in user's uid. When the fragment is still attached, it then sets the view
 * model's healthy target trigger to true. On failure it writes the error message into the error
 * label.
 */
package app.login.verification;

import app.util3.ResultReader;
import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.bean.User;
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.databinding.VerificationCodeBinding;
import app.http.repository.UserManager;
import app.util3.LogUtil;
import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessObserver implements Observer {
    public LoginSuccessObserver(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * This is the handler for result of login service
     */
    @Override
    public final void onChanged(Object obj) {
        VerificationCodeFragment fragment = this.fragment;
        fragment.dismissDialog();
        Intrinsics.checkNotNullExpressionValue(obj, "it");
        Throwable error = ResultReader.exceptionOf(obj);
        if (error == null) {
            d.c.a.m.c_2.c(fragment.getContext(), 1);
            User user2 = UserManager.userInfo.getValue();
            // The uid-based calls and the log run only when UserManager.userInfo already holds a
            // user; otherwise they are skipped.
            if (user2 != null) {
                Context context = fragment.getContext();
                String uid = user2.getUid();
                d.c.a.m.c_2.a(context);
                d.c.a.y0.a.b().e(context, 1, uid, 2, 2);
                LogUtil.d(Intrinsics.stringPlus("------------JPushInterface:", user2.getUid()));
            }
            // The trigger is set only while the fragment has an activity, so a detached fragment
            // does not start the follow-up step.
            if (fragment.getActivity() != null) {
                fragment.getViewModel().getHealthyTargetTrigger().setValue(Boolean.TRUE);
            }
        } else {
            TextView textView = fragment.getBinding().errorInfo;
            String message = error != null ? error.getMessage() : null;
            // A null message becomes an empty string, which clears any earlier error text.
            if (message == null) {
                message = "";
            }
            textView.setText(message);
        }
    }
}
