package app.login.verification;

import android.view.View;

import com.belveza.box.ui.login.fragment.verification.VerificationCodeFragment;

import app.databinding.VerificationCodeBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the cursor to the end of the entered code whenever focus changes, whether it is gained or
 * lost.
 */
public final class CodeFocusListener implements View.OnFocusChangeListener {
    public CodeFocusListener(VerificationCodeFragment fragment) {
        this.fragment = fragment;
    }

    public final VerificationCodeFragment fragment;

    /*
     * This is the focus change listener for code input,
     * it moves the cursor to the end of the entered code
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        VerificationCodeFragment fragment = this.fragment;
        VerificationCodeBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // The binding must be non-null here; a destroyed view throws at the null check instead of
        // silently doing nothing.
        binding.edtTxtContainer.setSelection(fragment.getBinding().edtTxtContainer.getText().length());
    }
}
