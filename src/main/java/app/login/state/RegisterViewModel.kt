/*
 * Declares a ViewModel subclass whose body holds no members.
 */
package app.login.state

import androidx.lifecycle.ViewModel

class RegisterViewModel : ViewModel() {

}
