/*
 * Singleton observer that toasts a failure with a message. Success, or a failure without a
 * message, does nothing.
 */
package app.ui.mine

import androidx.lifecycle.Observer
import app.util3.ToastUtils

/** The answer to reading all of a list's messages: a refusal is toasted, a success needs nothing more. */
object MyMessageInfoAllReadObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as Result<*>).exceptionOrNull()?.message?.let { ToastUtils.show(it) }
    }
}
