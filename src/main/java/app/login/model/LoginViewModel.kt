/*
 * Declares a ViewModel subclass with no fields, LiveData or methods.
 */
package app.login.model

import androidx.lifecycle.ViewModel

class LoginViewModel : ViewModel()
