/*
 * Posting a manual type to manualType loads its list through HelpIdLoader.instance.apply;
 * manualList and items name the same string list.
 */
package app.help.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

class ManualListViewModel : ViewModel() {
    val manualList = mutableListOf<String>()
    @JvmField
    val items = manualList

    val manualType = MutableLiveData<Int>()

    val manualListResult = manualType.switchMap { HelpIdLoader.instance.apply(it) as LiveData<Any?> }

}
