/*
 * Holds the schedule screen's state: three triggers feed scheduleResult, waterSchedules and
 * planResult, and the current schedule, its steps and its counters sit beside them.
 */
package app.mine.handlers

import androidx.lifecycle.ViewModel
import com.belveza.box.bean.HealthyPlan
import com.belveza.box.bean.Schedule

class ScheduleViewModel : ViewModel() {

    val scheduleTrigger = c.n.u<Boolean>()
    val scheduleResult = c.h.b.f_2.f0(scheduleTrigger, ReportStateMapper)

    var customEnd = ""
    val waterTrigger = c.n.u<String>()
    val waterSchedules = c.h.b.f_2.f0(waterTrigger, DayTimeSaveMapper(this))

    val planTrigger = c.n.u<HealthyPlan>()
    val planResult = c.h.b.f_2.f0(planTrigger, SavePlanMapper)

    var schedule: Schedule? = null
    val steps: MutableList<Schedule.Step> = arrayListOf()
    var repeatCount = 0
    var stepIndex = 0
    var startTime = 0
    var endTime = 0

    fun setCustomRange(start: String, end: String) {
        // customEnd is written first because DayTimeSaveMapper holds this view model, so the end
        // is already set before start reaches waterTrigger.
        customEnd = end
        waterTrigger.m(start)
    }
}
