/*
 * Holds a help list's items and a question type trigger whose values go to
 * HelpDetailLoader.instance.apply, with qaListResult following the LiveData that call returns.
 */
package app.help.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Help

class HelpListViewModel : ViewModel() {
    val helpList = mutableListOf<Help>()
    @JvmField
    val items = helpList

    val qaType = MutableLiveData<Int>()

    val qaListResult = qaType.switchMap { HelpDetailLoader.instance.apply(it) as LiveData<Any?> }


}
