/*
 * Counts down the resend delay on the fragment's primary button in one-second ticks, showing the
 * whole seconds left. When it finishes, it makes the button clickable and selected again with the
 * get-code label.
 */
package app.mine.userinfo

import android.os.CountDownTimer
import com.belveza.box.R
import com.belveza.box.ui.mine.fragment.PhoneNumEditFragment

class PhoneCodeTimer(val fragment: PhoneNumEditFragment, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.buttonPrimary.text = "${millisUntilFinished / 1000}${fragment.getString(R.string.second_renew)}"
    }

    override fun onFinish() {
        fragment.binding.buttonPrimary.isClickable = true
        fragment.binding.buttonPrimary.isSelected = true
        fragment.binding.buttonPrimary.text = fragment.getString(R.string.get_verification_code)
    }
}
