/*
 * Declares an empty ViewModel with no state or methods.
 */
package app.login.welcome

import androidx.lifecycle.ViewModel

class WelcomeViewModel : ViewModel()
