/*
 * Holds the detail screen's date and schedule filter fields and three trigger-driven LiveData
 * chains. Setting userScheduleTrigger, reportQuery or timeTrigger makes the matching function
 * build a new result LiveData for schedule, newest report or time save. TimeSaveFunction is the
 * only one that is given this view model itself.
 */
package app.water

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.Transformations
import androidx.lifecycle.ViewModel
import com.belveza.box.bean.Schedule
import com.belveza.box.http.response.GetNewestReportResponse

class WaterDetailViewModel : ViewModel() {
    @JvmField
    var scheduleChecked = false
    @JvmField
    var dateFilter = ""
    @JvmField
    var startDate = ""
    @JvmField
    var endDate = ""

    val userScheduleTrigger: MutableLiveData<Boolean> = MutableLiveData()
    val userSchedule: LiveData<Result<Schedule>> =
        Transformations.switchMap(userScheduleTrigger) { ScheduleFlagFunction().apply(it) }

    val reportQuery: MutableLiveData<Boolean> = MutableLiveData()
    val newestReportResult: LiveData<Result<GetNewestReportResponse.Body>> =
        Transformations.switchMap(reportQuery) { StatusFlagFunction().apply(it) }
    val timeTrigger: MutableLiveData<String> = MutableLiveData()
    val switchedTime: LiveData<Result<Boolean>> =
        Transformations.switchMap(timeTrigger) { TimeSaveFunction(this).apply(it) }
}
