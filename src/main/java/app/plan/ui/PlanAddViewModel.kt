package app.plan.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.http.repository.Repository
import app.util3.PlanHolder
import com.belveza.box.bean.Scheme
import java.util.Calendar
import java.util.Date

class PlanAddViewModel : ViewModel() {

    var dayIndex = 0
    var startDate: Date? = null
    /**
     * Shared through PlanHolder, so edits here are visible to other screens using the same holder.
     */
    val planInfo = PlanHolder.planInfo

    /**
     * Default reminder values used until the user picks a time and title.
     */
    var hour: String = "11"
    var time: String = "9:30"
    var title: String = ""
    var remark: String = ""
    var date: Date = Calendar.getInstance().time
    val days: MutableList<String> = mutableListOf()

    val userScheduleInput = MutableLiveData<Boolean>()
    val userScheduleResult = userScheduleInput.switchMap { Repository.getUserSchedule() }

    val planUploadInput = MutableLiveData<Scheme.PlanUpload>()
    /**
     * Each PlanUpload posted starts a save; switchMap keeps only the latest result.
     */
    val planUploadResult = planUploadInput.switchMap { Repository.savePlan(it) }
}
