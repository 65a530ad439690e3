/*
 * Hides the progress dialog on either answer, then toasts either success or the error.
 */
package app.ui.mine.userinfo

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.mine.fragment.PhoneNumEditFragment

/**
 * The answer to asking for an SMS code for the new number: sent, a toast says so while the countdown runs; refused,
 * the toast says why and the get-code button is given back at once.
 */
class SendCodeResultObserver(private val fragment: PhoneNumEditFragment) : Observer<Result<*>> {
    override fun onChanged(value: Result<*>) {
        fragment.dismissDialog()
        val error = value.exceptionOrNull()
        if (error == null) {
            ToastUtils.show(fragment.getString(R.string.verification_code_send_success))
        } else {
            ToastUtils.show(error.message ?: "")
            // cancel comes first so that no tick follows. onFinish is then called directly to run
            // the timer's end handling at once.
            fragment.countDownTimer.value.cancel()
            fragment.countDownTimer.value.onFinish()
        }
    }
}
