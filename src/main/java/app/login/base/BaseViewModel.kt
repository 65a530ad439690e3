/*
 * Declares a ViewModel subclass that adds no state or behaviour of its own.
 */
package app.login.base

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel()
