/*
 * Reacts only to the confirm code; any other code, or a fragment no longer attached to an
 * activity, does nothing.
 */
package app.login.agreement

import androidx.fragment.app.Fragment

/**
 * Result callback of the exit dialog shown when the user agreement is refused: confirming (code 1) closes the
 * login flow by finishing the host activity; cancelling (code 0) leaves the agreement page open.
 */
class ExitCallback(private val fragment: Fragment) : (Int, Any) -> Unit {
    /**
     * result is not read.
     */
    override fun invoke(code: Int, result: Any) {
        if (code == 1) {
            fragment.activity?.finish()
        }
    }
}
