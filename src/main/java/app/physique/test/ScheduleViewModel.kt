package app.physique.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository

internal class ScheduleViewModel : ViewModel() {

    /**
     * The cur* fields hold the schedule entry being edited; ConstitutionSaveMapper gets this
     * ViewModel and reads them.
     */
    var editing = false
    var curDay: String = ""
    var curDate: String = ""
    var curTime: String = ""
    var curTitle: String = ""

    val userScheduleInput = MutableLiveData<Boolean>()
    val userScheduleResult = userScheduleInput.switchMap { Repository.getUserSchedule() }

    val queryInput = MutableLiveData<Boolean>()
    val newestReportResult = queryInput.switchMap { Repository.getNewestReport() }

    val timeInput = MutableLiveData<String>()
    /**
     * Posting to timeInput saves through ConstitutionSaveMapper and reports the outcome via
     * timeResult.
     */
    val timeResult = timeInput.switchMap(ConstitutionSaveMapper(this))
}
