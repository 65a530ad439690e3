/*
 * Holds the plan list state. Setting page switches, via switchMap, to the getHealthyPlan request
 * for that page, and its Result is exposed as planList. The plans list is kept here alongside
 * them, and nothing in this class adds to it.
 */
package app.healthy.target.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.HealthyPlan

class PlanViewModel:ViewModel() {

    @JvmField
    val plans :MutableList<HealthyPlan> = ArrayList()
    val page = MutableLiveData<Int>()
    val planList:LiveData<Result<List<HealthyPlan>>> = Transformations.switchMap(page) {
        PageRequestFunction.getInstance().getHealthyPlan(it)
    }

}
