package app.customize.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class CustomizeViewModel : ViewModel() {
    val customizeTrigger = MutableLiveData<Boolean>()
    /**
     * Each value set on customizeTrigger reloads the list through ClearFunction.
     */
    val customizeList = Transformations.switchMap(customizeTrigger, ClearFunction)
}
