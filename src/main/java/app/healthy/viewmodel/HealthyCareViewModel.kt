/*
 * careResult is built by switchMap from parentResult, using the single HealthyCareLoader.INSTANCE.
 */
package app.healthy.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel

class HealthyCareViewModel : ViewModel() {
    val parentResult = MutableLiveData<String>()
    val careResult = Transformations.switchMap(parentResult, HealthyCareLoader.INSTANCE)
}
