package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import com.belveza.box.bean.Scheme

internal class PlanDetailViewModel : ViewModel() {

    var weekIndex = 0
    var planDetail: Scheme.Detail? = null
    var selectedDate = ""

    val planIdInput = MutableLiveData<String>()
    val planDetailResult = planIdInput.switchMap { Repository.getPlanDetailById(it) }

    val dateInput = MutableLiveData<String>()
    /**
     * DrinkPlanSaveMapper receives this ViewModel and can read selectedDate and planDetail.
     */
    val datePlanStatusResult = dateInput.switchMap(DrinkPlanSaveMapper(this))
    fun updateDateInput() {
        //判断下该参数是否需要更新，如果相同则不进行update处理
        if (dateInput.value == selectedDate) return
        dateInput.value = selectedDate
    }

    val planIdDeleteInput = MutableLiveData<String>()
    val planDeleteResult = planIdDeleteInput.switchMap { Repository.deletePlanById(it) }

    val userScheduleInput = MutableLiveData<Boolean>()
    val userScheduleResult = userScheduleInput.switchMap { Repository.getUserSchedule() }

}
