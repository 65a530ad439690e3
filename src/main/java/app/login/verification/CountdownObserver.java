/*
 * Reacts to each phone number emitted for a code request. It shows the number on the label,
 * disables the send button, starts the fragment's countdown timer and shows the fragment's dialog.
 * The button stays disabled until other code re-enables it; SendCodeObserver does so, and cancels
 * the timer, when sending fails.
 */
package app.login.verification;

import androidx.lifecycle.Observer;

import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.databinding.VerificationCodeBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownObserver implements Observer {
    public CountdownObserver(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * Shows the received phone number on the label, disables the send
     * button, starts the count down and shows the dialog.
     */
    @Override
    public final void onChanged(Object obj) {
        VerificationCodeFragment fragment = this.fragment;
        String value = (String) obj;
        // The binding is fetched and null-checked before each use, so a missing binding throws at
        // the first access.
        VerificationCodeBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        binding.phoneText.setText((CharSequence) value);
        VerificationCodeBinding binding2 = fragment.getBinding();
        Intrinsics.checkNotNull(binding2);
        binding2.sendButton.setSelected(false);
        VerificationCodeBinding binding3 = fragment.getBinding();
        Intrinsics.checkNotNull(binding3);
        binding3.sendButton.setClickable(false);
        // The timer starts only after the button is disabled, so the countdown never runs with the
        // button still usable.
        fragment.getCountDownTimer().start();
        fragment.showForceDialog();
    }
}
