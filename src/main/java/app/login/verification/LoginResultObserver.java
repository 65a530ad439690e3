/*
 * Routes the user once the Boolean result arrives. A failure is toasted when it carries a message,
 * and it still leads to the main screen rather than keeping the user here. Every step that touches
 * the activity first checks getActivity for null, so a detached fragment starts nothing and
 * finishes nothing. requireContext is reached only after that check.
 */
package app.login.verification;

import app.util3.ResultReader;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.guid.GuidActivity;
import com.belveza.box.ui.home.MainActivity;
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResultObserver implements Observer {
    public LoginResultObserver(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * Opens the main screen when the result is true, the guide otherwise,
     * and the main screen after an error; then finishes the activity
     */
    @Override
    public final void onChanged(Object obj) {
        VerificationCodeFragment fragment = this.fragment;
        Throwable error = ResultReader.exceptionOf(obj);
        if (error == null) {
            // areEqual against Boolean.TRUE treats a null value the same as false, which sends the
            // user to the guide screen.
            if (Intrinsics.areEqual(ResultReader.valueOf(obj), Boolean.TRUE)) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
                }
            } else {
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.startActivity(new Intent(fragment.requireContext(), GuidActivity.class));
                }
            }
        } else {
            if (error != null) {
                String localizedMessage = error.getMessage();
                if (localizedMessage != null) {
                    ToastUtils.show(localizedMessage);
                }
            }
            // After an error the user is still taken on to the main screen, not left on the
            // verification screen.
            Activity activity3 = fragment.getActivity();
            if (activity3 != null) {
                activity3.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
            }
        }
        // This runs on every branch after the new screen is started, so the verification activity
        // closes whichever way the result went.
        Activity activity4 = fragment.getActivity();
        if (activity4 != null) {
            activity4.finish();
        }
    }
}
