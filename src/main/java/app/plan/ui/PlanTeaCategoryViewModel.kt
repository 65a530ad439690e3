/*
 * Setting teaCategoryId loads that category's info into categoryInfo; teaList and planInfo are one
 * shared list, so filling either shows in both.
 */
package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import com.belveza.box.bean.Tea

class PlanTeaCategoryViewModel : ViewModel() {

    val teaList = mutableListOf<Tea>()
    /** TeaListObserver fills the same list under this name. */
    @JvmField val planInfo = teaList

    val teaCategoryId = MutableLiveData<String>()
    val categoryInfo = teaCategoryId.switchMap { Repository.getTeaCategoryInfo(it) }
}
