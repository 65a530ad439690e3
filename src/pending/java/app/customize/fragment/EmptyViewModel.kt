/*
 * View model with no state or behaviour of its own.
 */
package app.customize.fragment

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
