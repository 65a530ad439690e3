package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import com.belveza.box.bean.Scheme

class PlanDetailViewModel : ViewModel() {

    @JvmField var weekIndex = 0
    var planDetail: Scheme.Detail? get() = detail; set(value) { detail = value }
    var selectedDate = ""

    val planIdInput = MutableLiveData<String>()
    /** The plan id (drink number) and the loaded detail under the names PlanDetailObserver and DrinkPlanSaveMapper use. */
    @JvmField val _planId = planIdInput
    @JvmField var detail: Scheme.Detail? = null

    /** The plan's first day (yyyyMMdd); refresh() shows the day status of today within the plan, else of its first day. */
    @JvmField var therapyStartDate: String? = null
    fun refresh() {
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).format(java.util.Date())
        val end = planDetail?.therapyEnddate ?: ""
        if (selectedDate.isEmpty()) selectedDate = if (today < (therapyStartDate ?: "") || today > end) therapyStartDate ?: "" else today
        updateDateInput()
    }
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
