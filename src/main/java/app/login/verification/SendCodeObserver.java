/*
 * Dismisses the dialog, then reacts to the send-code result. On success it toasts the send-success
 * string and leaves the countdown running. On failure it reverses what CountdownObserver set up:
 * it cancels the timer, makes the send button clickable and selected again, and blanks the
 * countdown text. It then shows the error message in the error label.
 */
package app.login.verification;

import app.util3.ResultReader;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belveza.box.R;
import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.databinding.VerificationCodeBinding;
import app.util3.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observes the result of the send-code request. The Result carries a failure or the payload; only the
 * failure branch touches the binding.
 */
public final class SendCodeObserver implements Observer {
    public SendCodeObserver(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * This is the handler for the result of sending the verification code
     */
    @Override
    public final void onChanged(Object obj) {
        VerificationCodeFragment fragment = this.fragment;
        fragment.dismissDialog();
        Throwable error = ResultReader.exceptionOf(obj);
        if (error == null) {
            String string = fragment.getString(R.string.verification_code_send_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.verification_code_send_success)");
            ToastUtils.show(string);
            return;
        }
        // The timer is stopped first so the countdown text cleared below stays blank and the user
        // can request a new code at once.
        fragment.getCountDownTimer().cancel();
        VerificationCodeBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.sendButton.setClickable(true);
        VerificationCodeBinding binding2 = fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        binding2.sendButton.setSelected(true);
        VerificationCodeBinding binding3 = fragment.getBinding();
        Intrinsics.checkNotNull(binding3);
        binding3.tvCountdown.setText("");
        TextView textView = fragment.getBinding().errorInfo;
        String message = error != null ? error.getMessage() : null;
        // A null message becomes an empty string, which clears any earlier error text.
        if (message == null) {
            message = "";
        }
        textView.setText(message);
    }
}
