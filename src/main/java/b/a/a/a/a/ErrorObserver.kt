/*
 * Observer that toasts each error string it receives, unchanged.
 */
package b.a.a.a.a

import androidx.lifecycle.Observer
import app.util3.ToastUtils

/** Tells why a request of the player failed. */
class ErrorObserver : Observer<String> {
    override fun onChanged(value: String) {
        ToastUtils.show(value)
    }
}
