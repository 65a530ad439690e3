/*
 * A view model with no state or behaviour of its own.
 */
package app.device.info

import androidx.lifecycle.ViewModel

class EmptyViewModel : ViewModel()
