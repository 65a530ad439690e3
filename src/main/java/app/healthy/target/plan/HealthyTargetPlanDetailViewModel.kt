/*
 * Exposes two trigger-to-result chains: each value posted to drinkNoTrigger or drinkNoStopTrigger
 * goes through Transformations.switchMap to its request function, yielding healthyPlanDetail or
 * stopResult.
 */
package app.healthy.target.plan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.HealthyPlan

class HealthyTargetPlanDetailViewModel : ViewModel() {

    // 方案编号
    var drinkNo = ""

    // 触发加载方案详情
    val drinkNoTrigger = MutableLiveData<String>()
    val healthyPlanDetail: LiveData<Result<HealthyPlan>> =
        Transformations.switchMap(drinkNoTrigger) { TextRequestFunction.instance.apply(it) }

    // 触发停用方案
    val drinkNoStopTrigger = MutableLiveData<String>()
    val stopResult: LiveData<Result<Boolean>> =
        Transformations.switchMap(drinkNoStopTrigger) { ReportTextRequestFunction.instance.apply(it) }

}
