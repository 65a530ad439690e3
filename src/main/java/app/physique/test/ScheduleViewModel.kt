/*
 * Keeps the schedule screen's editing state and three request triggers: setting userScheduleInput
 * or queryInput fetches fresh data, while timeInput runs through ConstitutionSaveMapper, which is
 * handed this model.
 */
package app.physique.test

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import app.ui.base.Transformations

class ScheduleViewModel : ViewModel() {

    /**
     * These are plain fields exposed to Java that the screen reads and writes directly; unlike the
     * LiveData below, changing them notifies no one.
     */
    @JvmField
    var editing = false
    @JvmField
    var curDay: String = ""
    @JvmField
    var curDate: String = ""
    @JvmField
    var curTime: String = ""
    @JvmField
    var curTitle: String = ""

    val userScheduleInput = MutableLiveData<Boolean>()
    val userScheduleResult = userScheduleInput.switchMap { Repository.getUserSchedule() }

    val queryInput = MutableLiveData<Boolean>()
    val newestReportResult = queryInput.switchMap { Repository.getNewestReport() }

    val timeInput = MutableLiveData<String>()
    val timeResult = Transformations.switchMap(timeInput, ConstitutionSaveMapper(this))
}
