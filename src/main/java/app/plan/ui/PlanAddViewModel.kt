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

    @JvmField var dayIndex = 0
    @JvmField var startDate: Date? = null
    /**
     * Shared through PlanHolder, so edits here are visible to other screens using the same holder.
     */
    val planInfo = PlanHolder.planInfo

    /**
     * Default reminder values used until the user picks a time and title.
     */
    @JvmField var hour: String = "11"
    @JvmField var time: String = "9:30"
    @JvmField var title: String = ""
    @JvmField var remark: String = ""
    @JvmField var date: Date = Calendar.getInstance().time
    @JvmField val days: MutableList<String> = mutableListOf()

    /**
     * The plan's days (yyyy-MM-dd) as the calendar and pickers hand them on under these three names: the first is
     * the start date the upload sends (its startTime, kept in hour).
     */
    fun setDays(dates: List<String>) {
        if (dates.isNotEmpty()) hour = dates[0]
    }
    fun setHour(dates: List<String>) = setDays(dates)
    fun setDates(dates: List<String>) = setDays(dates)

    val userScheduleInput = MutableLiveData<Boolean>()
    val userScheduleResult = userScheduleInput.switchMap { Repository.getUserSchedule() }

    val planUploadInput = MutableLiveData<Scheme.PlanUpload>()
    /**
     * Each PlanUpload posted starts a save; switchMap keeps only the latest result.
     */
    val planUploadResult = planUploadInput.switchMap { Repository.savePlan(it) }
}
