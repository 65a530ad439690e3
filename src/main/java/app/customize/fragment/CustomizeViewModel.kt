/*
 * Keeps a boolean trigger whose every new value is passed through ClearFunction via switchMap to
 * produce customizeList.
 */
package app.customize.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class CustomizeViewModel : ViewModel() {
    val customizeTrigger = MutableLiveData<Boolean>()
    val customizeList = customizeTrigger.switchMap { ClearFunction.INSTANCE.apply(it) as LiveData<Any?> }
}
