/*
 * On failure it toasts the message, or an empty string when there is none, and stops. Only on
 * success does it toast and call finishScreen.
 */
package app.ui.mine.userinfo

import androidx.lifecycle.Observer
import app.util3.ToastUtils
import com.belveza.box.R
import com.belveza.box.ui.mine.fragment.NickNameEditFragment

/** The answer to a nickname change: saved, the screen says so and closes; refused, it toasts why and stays. */
class NickNameResultObserver(private val fragment: NickNameEditFragment) : Observer<Result<*>> {
    override fun onChanged(value: Result<*>) {
        value.exceptionOrNull()?.let {
            ToastUtils.show(it.message ?: "")
            return
        }
        ToastUtils.show(fragment.getString(R.string.update_success))
        fragment.finishScreen()
    }
}
