/*
 * Holds one plan day's screen state. The date fields and task lists are plain fields that the
 * screen fills. Each Boolean trigger starts a fetch by a fresh fetcher built over this view model,
 * and the matching result then follows that fetcher's LiveData.
 */
package app.plan.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.belveza.box.bean.Scheme

/**
 * One day of a plan (PlanItemDetailFragment): the day (yyyyMMdd) and its tasks with their details, filled by the
 * observer of the type shown: the drinks (detailData), the constitution test (taskData) or the water test
 * (moistureData), each fetched when its trigger is set.
 */
class PlanItemDetailViewModel : ViewModel() {
    @JvmField var curDate = ""
    @JvmField var date = ""
    @JvmField val tasks = mutableListOf<Scheme.Task>()
    @JvmField val taskDetails = mutableListOf<Scheme.Task.Detail>()
    /**
     * details and taskDetails are one list under two names, so a change made through either shows
     * in both.
     */
    @JvmField val details = taskDetails

    val dateStrTrigger = MutableLiveData<Boolean>()
    val detailData = dateStrTrigger.switchMap { PlanDateRecordFetcher(this).apply(it) as LiveData<Result<Any?>> }

    val queryTrigger = MutableLiveData<Boolean>()
    val taskData = queryTrigger.switchMap { NewestReportFetcher(this).apply(it) as LiveData<Result<Any?>> }

    val moistureDateTrigger = MutableLiveData<Boolean>()
    val moistureData = moistureDateTrigger.switchMap { NewestMoistureFetcher(this).apply(it) as LiveData<Result<Any?>> }
}
