/*
 * Backs the help and feedback page: three triggers each feed their own loader through switchMap,
 * and selectedType holds the page level HelpItemClickHandler routes from.
 */
package app.help.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Help

class HelpViewModel : ViewModel() {
    // 帮助与反馈 页面
    val helpList = mutableListOf<Help>()
    /**
     * items is the same list object as helpList, exposed as a plain Java field, so edits made
     * through either name show in both.
     */
    @JvmField
    val items = helpList

    val manualCategoryTrigger = MutableLiveData<Boolean>()
    val manualCategory = manualCategoryTrigger.switchMap { BooleanHelpLoader.instance.apply(it) as LiveData<Any?> }

    val qaCategoryTrigger = MutableLiveData<Int>()
    val qaCategory = qaCategoryTrigger.switchMap { HelpCountLiveLoader.instance.apply(it) as LiveData<Any?> }

    val constitutionCategoryTrigger = MutableLiveData<Boolean>()
    val constitutionCategory = constitutionCategoryTrigger.switchMap { HelpStatusLoader.instance.apply(it) as LiveData<Any?> }

    var selectedType = 0

}
