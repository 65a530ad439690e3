/*
 * Hides the progress dialog first. On failure it toasts the message, or an empty string when there
 * is none, and stays. On success it toasts and calls finishScreen.
 */
package app.ui.mine.userinfo

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.mine.fragment.PhoneNumEditFragment

/** The answer to the new number with its code: changed, the screen says so and closes; refused, it toasts the answer. */
class VerifyResultObserver(private val fragment: PhoneNumEditFragment) : Observer<Result<*>> {
    override fun onChanged(value: Result<*>) {
        fragment.dismissDialog()
        value.exceptionOrNull()?.let {
            ToastUtils.show(it.message ?: "")
            return
        }
        ToastUtils.show(fragment.getString(R.string.update_success))
        fragment.finishScreen()
    }
}
